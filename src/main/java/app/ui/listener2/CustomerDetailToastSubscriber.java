/*
 * Shows the message of the BaseBean returned by a customer detail request as a toast; setup and
 * error handling are left to the DialogSubscriber base, which is given the activity.
 */
package app.ui.listener2;

import android.app.Activity;

import app.network.rx.DialogSubscriber;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.CustomerDetailFragment;

public class CustomerDetailToastSubscriber extends DialogSubscriber {
  /**
   * The presenter argument is not stored; only the activity reaches the base class.
   */
  public CustomerDetailToastSubscriber(CustomerDetailFragment.DetailPresenter owner, Activity mActivity) {
    super(mActivity, "");
  }

  @Override
  public void onNext(Object o) {
    // The item must be a BaseBean, otherwise this cast throws.
    BaseBean bean = (BaseBean) o;
    AppUtils.showToast(bean.message);
  }

  /**
   * Delegates to DialogSubscriber's own onError handling for this request.
   */
  @Override
  public void onError(Throwable e) {
    super.onError(e);
  }
}
