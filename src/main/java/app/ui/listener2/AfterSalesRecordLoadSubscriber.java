/*
 * Observes a reactive stream for after-sales record loading; each emitted item is cast to
 * BaseBean, and completion and errors run no code.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditAfterSalesRecordFragment;

import rx.Subscriber;

public class AfterSalesRecordLoadSubscriber extends Subscriber {

  public AfterSalesRecordLoadSubscriber(AddEditAfterSalesRecordFragment.SalesRecordPresenter salesRecordPresenter) {
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onNext(Object o) {
    BaseBean bean = (BaseBean) o;
  }
}
