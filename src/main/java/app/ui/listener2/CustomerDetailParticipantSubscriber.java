/*
 * Takes the participant list emitted by an Rx request of the customer detail presenter and hands
 * it to that presenter's fragment; completion and error handlers have empty bodies.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.CustomerDetailFragment;

import java.util.List;

import rx.Subscriber;

public class CustomerDetailParticipantSubscriber extends Subscriber {
  public final CustomerDetailFragment.DetailPresenter owner;

  public CustomerDetailParticipantSubscriber(CustomerDetailFragment.DetailPresenter owner) {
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
    // The emitted item must be a List, otherwise this cast throws ClassCastException inside
    // onNext.
    final List list = (List) o;
    owner.fragment.setParticipant(list);
  }
}
