/*
 * Receives a list from an RxJava stream and passes it to the presenter's fragment through
 * setSalesOpportunity. Completion and errors trigger nothing here.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.CustomerSalesOpportunityFragment;

import java.util.List;

import rx.Subscriber;

public class CustomerSalesOpportunityListSubscriber extends Subscriber {
  public final CustomerSalesOpportunityFragment.SalesOpportunityPresenter owner;

  public CustomerSalesOpportunityListSubscriber(CustomerSalesOpportunityFragment.SalesOpportunityPresenter owner) {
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
    // This is a raw cast, so an item that is not a List throws ClassCastException inside onNext.
    List list = (List) o;
    this.owner.fragment.setSalesOpportunity(list);
  }
}
