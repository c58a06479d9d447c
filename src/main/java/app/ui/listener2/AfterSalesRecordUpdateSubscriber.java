/*
 * Handles the server reply to an after-sales record update. It toasts the reply's message every
 * time. When the code is "200", it posts "refreshSalesRecord" on the default EventBus and then
 * finishes the activity held by the presenter's fragment.
 */
package app.ui.listener2;

import android.app.Activity;
import android.text.TextUtils;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditAfterSalesRecordFragment;

import org.greenrobot.eventbus.EventBus;

public class AfterSalesRecordUpdateSubscriber extends DialogSubscriber {
  public final AddEditAfterSalesRecordFragment.SalesRecordPresenter owner;

  public AfterSalesRecordUpdateSubscriber(AddEditAfterSalesRecordFragment.SalesRecordPresenter owner, Activity mContext) {
    super(mContext, "");
    this.owner = owner;
  }

  @Override
  public void onNext(Object o) {
    // The reply is cast to BaseBean; any other type throws ClassCastException here.
    BaseBean bean = (BaseBean) o;
    AppUtils.showToast(bean.message);
    // Success is only the exact string "200". Any other code, or a null one, shows the toast and
    // leaves the screen open.
    if (TextUtils.equals(bean.code,"200")){
      // The event is posted before finish(), so it is sent while this screen still exists.
      EventBus.getDefault().post("refreshSalesRecord");
      owner.fragment.mContext.finish();
    }
  }
}
