/*
 * Handles the reply to a comment request on a report: shows the server message and, on code "200",
 * reloads the comment list through the presenter's fragment.
 */
package app.ui.listener2;

import android.app.Activity;
import android.text.TextUtils;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.ReportCommentFragment;

public class ReportCommentRefreshSubscriber extends DialogSubscriber {
  public final ReportCommentFragment.ReportCommentPresenter owner;

  public ReportCommentRefreshSubscriber(ReportCommentFragment.ReportCommentPresenter owner, Activity mContext) {
    super(mContext, "");
    this.owner = owner;
  }

  @Override
  public void onNext(Object o) {
    BaseBean bean = (BaseBean) o;
    AppUtils.showToast(bean.message);
    // A reply with any other code keeps the current list on screen.
    if (TextUtils.equals(bean.code,"200")){
      owner.fragment.getCommentList();
    }
  }
}
