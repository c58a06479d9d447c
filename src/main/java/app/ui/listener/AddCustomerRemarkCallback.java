package app.ui.listener;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.CustomerRemarkBean;
import com.calvilor.foxsaasapp.model.ChangeCustomerMarks;
import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity;

import org.greenrobot.eventbus.EventBus;

import app.network.rx.DialogSubscriber;

/**
 * Receives the customer remark just added. The customer detail screen adds it to the top of its
 * list (action 1 of ChangeCustomerMarks) and this screen closes.
 */
public class AddCustomerRemarkCallback extends DialogSubscriber<CustomerRemarkBean> {
    public final AddRemarkActivity activity;

    public AddCustomerRemarkCallback(AddRemarkActivity addRemarkActivity, Activity hostActivity, String message) {
        super(hostActivity, message);
        this.activity = addRemarkActivity;
    }

    @Override
    public void onNext(CustomerRemarkBean remark) {
        EventBus.getDefault().post(new ChangeCustomerMarks(1, remark));
        activity.finish();
    }
}
