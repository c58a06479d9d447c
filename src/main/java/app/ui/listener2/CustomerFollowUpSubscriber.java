/*
 * Passes the follow-up list emitted by the follow-up presenter's Rx request to that presenter's
 * fragment; onCompleted and onError have empty bodies.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.CustomerFollowUpFragment;

import java.util.List;

import rx.Subscriber;

public class CustomerFollowUpSubscriber extends Subscriber {
  public final CustomerFollowUpFragment.FollowUpPresenter owner;

  public CustomerFollowUpSubscriber(CustomerFollowUpFragment.FollowUpPresenter owner) {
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
    // The item must be a List for this cast; any other type throws ClassCastException.
    final List list = (List) o;
    owner.fragment.setFollowUp(list);
  }
}
