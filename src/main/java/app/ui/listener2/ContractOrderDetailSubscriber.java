/*
 * Passes each contract order detail from the stream to the fragment that owns the presenter;
 * completion and errors are ignored.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.model.ContractOrderDetailBean;
import com.calvilor.foxsaasapp.ui.fragment.ContractOrderDetailFragment;

import rx.Subscriber;

public class ContractOrderDetailSubscriber extends Subscriber {
  public final ContractOrderDetailFragment.ContractOrderDetailPresenter holder;

  public ContractOrderDetailSubscriber(ContractOrderDetailFragment.ContractOrderDetailPresenter holder) {
    this.holder = holder;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(Object o) {
    // A value of any other type makes this cast throw ClassCastException.
    ContractOrderDetailBean bean = (ContractOrderDetailBean) o;
    holder.fragment.setDetail(bean);
  }
}
