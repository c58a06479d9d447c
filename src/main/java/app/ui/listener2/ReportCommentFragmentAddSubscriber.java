/*
 * Subscriber for adding a report comment. DialogSubscriber is built with the activity, and onNext
 * casts the emitted item to ReportCommentBean and hands it to the presenter's fragment through
 * updateComment.
 */
package app.ui.listener2;

import android.app.Activity;

import app.network.rx.DialogSubscriber;

import com.calvilor.foxsaasapp.model.ReportCommentBean;
import com.calvilor.foxsaasapp.ui.fragment.ReportCommentFragment;

public class ReportCommentFragmentAddSubscriber extends DialogSubscriber {
  public final ReportCommentFragment.ReportCommentPresenter owner;

  public ReportCommentFragmentAddSubscriber(ReportCommentFragment.ReportCommentPresenter owner, Activity mActivity) {
    super(mActivity, "");
    this.owner = owner;
  }

  @Override
  public void onNext(Object o) {
    // A raw cast: an item of another type throws ClassCastException here.
    ReportCommentBean bean = (ReportCommentBean) o;
    owner.fragment.updateComment(bean);
  }
}
