/*
 * Handles a sales record delete reply: it toasts the server message and, on code "200",
 * unregisters from EventBus, posts a sales-record refresh event and closes the detail screen.
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.SalesRecordDetailActivity;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

public class SalesRecordDeleteSubscriber extends DialogSubscriber {
    public final SalesRecordDetailActivity.SalesRecordDetailPresenter owner;

    public SalesRecordDeleteSubscriber(SalesRecordDetailActivity.SalesRecordDetailPresenter owner, Activity activity) {
        super(activity, "");
        this.owner = owner;
    }

    @Override public void onNext(Object object) {
        BaseBean data = (BaseBean) object;
        AppUtils.showToast(data.message);
        // Any code other than "200", null included, stops after the toast and leaves the screen
        // open.
        if (TextUtils.equals(data.code, "200")) {
            // If the screen is already finishing, the unregister, refresh event and finish are all
            // skipped, so they are not repeated.
            if (!owner.activity.isFinishing()) {
                EventBus.getDefault().unregister(owner.activity.mContext);
                EventBus.getDefault().post("refreshSalesRecord");
                owner.activity.finish();
            }
        }
    }
}
