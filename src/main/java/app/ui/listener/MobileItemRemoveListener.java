package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity;

/**
 * Removes a restored extra mobile row and drops its number from the contact's mobile list.
 */
public class MobileItemRemoveListener implements View.OnClickListener {
    public final EditLinkmanActivity activity;
    public final View mobileView;
    public final String mobile;

    public MobileItemRemoveListener(EditLinkmanActivity activity, View mobileView, String mobile) {
        this.activity = activity;
        this.mobileView = mobileView;
        this.mobile = mobile;
    }

    @Override
    public void onClick(View v) {
        activity.mLlAddMobile.removeView(mobileView);
        activity.mMobiles.remove(mobile);
    }
}
