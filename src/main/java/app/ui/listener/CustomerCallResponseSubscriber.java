/*
 * Handles the tag-update response that comes before calling a customer. The VIP status in the
 * response picks what happens. Status 1 dials from the full phones list. Any other status shows a
 * membership dialog when getCallNum has text, or otherwise dials from the displayed phones list.
 * Every dial is followed by a statistics event, and the VIP status is saved in every case.
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.SetCustomerTagBean;

import java.util.List;

import app.network.rx.DialogSubscriber;
import app.ui.dialog2.JoinMemberDialog;
import app.util.PhoneCallHelper;
import app.util.StatsReporter;
import app.util.AppUtils;

public class CustomerCallResponseSubscriber extends DialogSubscriber {
    public final CustomerCallClickListener parent;

    public CustomerCallResponseSubscriber(CustomerCallClickListener customerCallClickListener, Activity customerDetailActivity) {
        super(customerDetailActivity, "");
        this.parent = customerCallClickListener;
    }

    @Override
    public void onNext(Object o) {
        SetCustomerTagBean setCustomerTagBean = (SetCustomerTagBean) o;
        // Example: status 0 with empty call-number text dials showPhones at the tapped index,
        // while status 1 dials phones at that same index.
        if (setCustomerTagBean.getVipStatus() != 1) {
            if (!TextUtils.isEmpty(setCustomerTagBean.getCallNum())) {
                JoinMemberDialog mDialog = new JoinMemberDialog(parent.parent.holder.activity, "customerDetail");
                mDialog.show();
            } else {
                List<String> showPhones = parent.parent.info.getShowPhones();
                // The index is the tapped row's position, so showPhones and phones must each have
                // an entry at that position.
                PhoneCallHelper.callPhone(parent.parent.holder.activity.getAppActivity(), showPhones.get(parent.index), parent.parent.holder.activity.mData.getCustomerInfo().getResourceCustomerId());
                StatsReporter.reportOperation("callPhone_CustomerDetail", null);
            }
        } else {
            List<String> phones = parent.parent.info.getPhones();
            PhoneCallHelper.callPhone(parent.parent.holder.activity.getAppActivity(), phones.get(parent.index), parent.parent.holder.activity.mData.getCustomerInfo().getResourceCustomerId());
            StatsReporter.reportOperation("callPhone_CustomerDetail", null);
        }
        // This runs after the branch, so the dialog path also stores the latest status.
        AppUtils.saveVipStatus(MyApplication.mContext, setCustomerTagBean.getVipStatus());
    }
}
