package app.saas.core.ui.listener;

import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.SalesOpportunityDetailActivity;

import org.greenrobot.eventbus.EventBus;

import app.network.rx.DialogSubscriber;
import app.util.ToastUtil;

/**
 * Handles the reply to transferring the opportunity. The message is always shown; on code "200" the
 * opportunity lists are refreshed and the detail screen closes.
 */
public class SalesOpportunityTransferSubscriber extends DialogSubscriber {
    public final SalesOpportunityDetailActivity.SalesOpportunityDetailPresenter owner;
    public final SalesOpportunityDetailActivity activity;

    public SalesOpportunityTransferSubscriber(SalesOpportunityDetailActivity.SalesOpportunityDetailPresenter owner,
                                            SalesOpportunityDetailActivity activity) {
        super(activity, "");
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        BaseBean data = (BaseBean) o;
        ToastUtil.showToast(data.message, 0);
        if (TextUtils.equals(data.code, "200")) {
            // A screen that is already finishing is left alone, so it is not refreshed or finished
            // twice. It stops listening first, so only the lists react to the refresh event.
            if (!activity.isFinishing()) {
                EventBus.getDefault().unregister(activity.mContext);
                EventBus.getDefault().post("refreshSalesOpportunity");
                activity.finish();
            }
        }
    }
}
