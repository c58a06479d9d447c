/*
 * Handles the server's reply to saving a sales opportunity. The reply message is always shown as a
 * toast, and only a code of "200" posts a refresh event on the default EventBus and finishes the
 * form's activity.
 */
package app.ui.listener2;

import app.util.AppUtils;
import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;

import app.network.rx.DialogSubscriber;
import org.greenrobot.eventbus.EventBus;

public class SalesOpportunitySubscriber extends DialogSubscriber {
    public final AddEditSalesOpportunityFragment.SalesOpportunityPresenter owner;

    public SalesOpportunitySubscriber(AddEditSalesOpportunityFragment.SalesOpportunityPresenter presenter, Activity context) {
        super(context, "");
        this.owner = presenter;
    }

    @Override
    public void onNext(Object o) {
        BaseBean baseBean = (BaseBean) o;
        AppUtils.showToast(baseBean.message);
        // TextUtils.equals accepts a null code; null counts as failure and keeps the form open.
        if (TextUtils.equals(baseBean.code, "200")) {
            EventBus.getDefault().post("refreshSalesOpportunity");
            this.owner.fragment.mContext.finish();
        }
    }
}
