package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity;

/**
 * Removes a restored extra phone row and drops its number from the contact's phone list.
 */
public class PhoneItemRemoveListener implements View.OnClickListener {
    public final EditLinkmanActivity activity;
    public final View phoneView;
    public final String phone;

    public PhoneItemRemoveListener(EditLinkmanActivity activity, View phoneView, String phone) {
        this.activity = activity;
        this.phoneView = phoneView;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        activity.mLlAddPhone.removeView(phoneView);
        activity.mPhones.remove(phone);
    }
}
