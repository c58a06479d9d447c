/*
 * Receives a stream result as a BaseBean and takes no other action; completion and errors are both
 * ignored.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment;

import rx.Subscriber;

public class BaseBeanSubscriber extends Subscriber {
  public BaseBeanSubscriber(AddEditContractOrderFragment.ContractOrderPresenter holder) {
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(Object o) {
    // This cast throws ClassCastException if the stream emits anything other than a BaseBean.
    BaseBean baseBean = (BaseBean) o;
  }
}
