/*
 * Subscriber for the request that adds a contact remark. DialogSubscriber gets the host activity
 * and the progress message, and onNext reacts to the result.
 */
package app.ui.listener;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.RemarkBean;
import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity;

import app.network.rx.DialogSubscriber;

/**
 * Closes the remark screen once a contact remark has been added.
 */
public class AddLinkmanRemarkCallback extends DialogSubscriber<RemarkBean> {
    public final AddRemarkActivity activity;

    public AddLinkmanRemarkCallback(AddRemarkActivity addRemarkActivity, Activity hostActivity, String message) {
        super(hostActivity, message);
        this.activity = addRemarkActivity;
    }

    @Override
    public void onNext(RemarkBean remark) {
        // No event is posted here, so the returned remark is not used.
        activity.finish();
    }
}
