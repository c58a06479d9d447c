/*
 * Receives the full customer detail loaded by the detail presenter and pushes it into the
 * fragment, which then redraws the detail view.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.model.AllCustomerDetailBean;
import com.calvilor.foxsaasapp.ui.fragment.CustomerDetailFragment;

import rx.Subscriber;

public class CustomerDetailSubscriber extends Subscriber {
  public final CustomerDetailFragment.DetailPresenter owner;

  public CustomerDetailSubscriber(CustomerDetailFragment.DetailPresenter owner) {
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
    // The emitted item must be an AllCustomerDetailBean or the cast throws.
    AllCustomerDetailBean bean = (AllCustomerDetailBean) o;

    // The bean is stored before setDetail runs, since setDetail takes no argument and reads the
    // detail from this field.
    owner.fragment.mDetailBean = bean;
    owner.fragment.setDetail();
  }
}
