/*
 * Subscriber for a sales opportunity presenter request whose handlers take no action beyond
 * casting the item in onNext.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;

import rx.Subscriber;

public class SalesOpportunityPresenterSubscriber extends Subscriber {

  public SalesOpportunityPresenterSubscriber(AddEditSalesOpportunityFragment.SalesOpportunityPresenter owner) {
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(Object o) {
    // A non-BaseBean item makes this cast throw ClassCastException.
    BaseBean bean = (BaseBean) o;
  }
}
