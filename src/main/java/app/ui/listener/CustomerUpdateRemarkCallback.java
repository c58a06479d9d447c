package app.ui.listener;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.CustomerRemarkBean;
import com.calvilor.foxsaasapp.model.ChangeCustomerMarks;
import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity;

import org.greenrobot.eventbus.EventBus;

import app.network.rx.DialogSubscriber;

/**
 * Receives the edited customer remark. The customer detail screen replaces the remark's text
 * (action 0 of ChangeCustomerMarks) and this screen closes.
 */
public class CustomerUpdateRemarkCallback extends DialogSubscriber<CustomerRemarkBean> {
    public final AddRemarkActivity activity;

    public CustomerUpdateRemarkCallback(AddRemarkActivity addRemarkActivity, Activity hostActivity, String message) {
        super(hostActivity, message);
        this.activity = addRemarkActivity;
    }

    @Override
    public void onNext(CustomerRemarkBean remark) {
        EventBus.getDefault().post(new ChangeCustomerMarks(0, remark));
        activity.finish();
    }
}
