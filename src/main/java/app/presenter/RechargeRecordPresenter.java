/*
 * Requests one page of recharge records for the current user. RechargeRecordSubscriber then hands
 * the result and the caller's flag back to the activity.
 */
package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.RechargeRecordActivity;

import java.util.Map;

import app.util.AppUtils;
import app.util.StringUtils;

public class RechargeRecordPresenter extends BasePresenter {
    public RechargeRecordActivity activity;

    public RechargeRecordPresenter(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * 充值记录
     */
    public void loadRechargeRecord(String page, boolean flag) {
        // page is sent exactly as given, so the caller tracks paging.
        Map params = StringUtils.toStringMap("userId", AppUtils.getUserId(), "page", page);
        subscribe(StringUtils.bind(this, api.getRechargeRecord(params))
                , new RechargeRecordSubscriber(this, flag));
    }

    /**
     * Static accessor that RechargeRecordSubscriber uses to reach the activity. It reads the field
     * directly, with no null check.
     */
    public static RechargeRecordActivity getActivity(RechargeRecordPresenter presenter) {
        return presenter.activity;
    }
}
