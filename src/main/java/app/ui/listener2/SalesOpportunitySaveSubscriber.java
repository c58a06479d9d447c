/*
 * Handles the result of saving a sales opportunity: it toasts the server's message, and on code
 * 200 posts refreshSalesOpportunity on the default EventBus and finishes the hosting activity.
 */
package app.ui.listener2;

import android.app.Activity;
import android.text.TextUtils;

import app.network.rx.DialogSubscriber;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;

import org.greenrobot.eventbus.EventBus;

public class SalesOpportunitySaveSubscriber extends DialogSubscriber {
  public final AddEditSalesOpportunityFragment.SalesOpportunityPresenter owner;

  public SalesOpportunitySaveSubscriber(AddEditSalesOpportunityFragment.SalesOpportunityPresenter owner,
                                        Activity mActivity) {
    super(mActivity, "");
    this.owner = owner;
  }

  @Override
  public void onNext(Object o) {
    // The item must be a BaseBean or the cast throws.
    BaseBean bean = (BaseBean) o;
    AppUtils.showToast(bean.message);
    // TextUtils.equals compares null-safely, so any code other than the string 200, including
    // null, leaves the screen open.
    if (TextUtils.equals(bean.code, "200")) {
      // The event is posted before finish so subscribers can refresh their list while this screen
      // closes.
      EventBus.getDefault().post("refreshSalesOpportunity");
      owner.fragment.mContext.finish();
    }
  }
}
