/*
 * Handles a contract order response with an empty-message loading dialog. Each response's message
 * is shown. On code "200", unless the activity is already finishing, mContext is unregistered from
 * EventBus, "refreshContractOrder" is posted and the activity finishes.
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;

import app.network.rx.DialogSubscriber;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.ContractOrderDetailActivity.ContractOrderDetailPresenter;

import org.greenrobot.eventbus.EventBus;

public class ContractOrderSubscriber extends DialogSubscriber {

  public final ContractOrderDetailPresenter holder;

  public ContractOrderSubscriber(ContractOrderDetailPresenter holder, Activity activity) {
    super(activity, "");
    this.holder = holder;
  }

  @Override
  public void onNext(Object o) {
    BaseBean baseBean = (BaseBean) o;
    AppUtils.showMessage(baseBean.message);
    // Any other code leaves the screen open, with only the message shown.
    if (TextUtils.equals(baseBean.code, "200")) {
      if (holder.activity.isFinishing()) return;
      EventBus.getDefault().unregister(holder.activity.mContext);
      EventBus.getDefault().post("refreshContractOrder");
      holder.activity.finish();
    }
  }
}
