package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity;

/**
 * Removes a mobile row added with the plus button; other rows in mLlAddMobile stay.
 */
public class NewMobileRemoveListener implements View.OnClickListener {
    public final EditLinkmanActivity activity;
    public final View mobileView;

    public NewMobileRemoveListener(EditLinkmanActivity activity, View mobileView) {
        this.activity = activity;
        this.mobileView = mobileView;
    }

    @Override
    public void onClick(View v) {
        activity.mLlAddMobile.removeView(mobileView);
    }
}
