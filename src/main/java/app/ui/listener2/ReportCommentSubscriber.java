/*
 * Passes the comment list emitted by the report comment presenter's Rx request to that presenter's
 * fragment for display; onCompleted and onError have empty bodies.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.ReportCommentFragment;

import java.util.List;

import rx.Subscriber;

public class ReportCommentSubscriber extends Subscriber {
  public final ReportCommentFragment.ReportCommentPresenter owner;

  public ReportCommentSubscriber(ReportCommentFragment.ReportCommentPresenter owner) {
    this.owner = owner;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(Object o) {
    // The item must be a List, otherwise this cast throws ClassCastException.
    final List data = (List) o;
    owner.fragment.setReportCommentData(data);
  }
}
