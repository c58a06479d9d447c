/*
 * Opens the feedback screen from the "more" popup on the login-next screen, then dismisses that
 * popup.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;
import com.calvilor.foxsaasapp.ui.activity.LoginNextActivity;

import app.ui.popup.ConfigurablePopup;

/**
 * 点击反馈菜单
 */
public class FeedbackMenuClick implements View.OnClickListener {
    /**
     * The menu click that built the popup; it gives access to the login-next activity.
     */
    private final MoreMenuPopupClick parent;
    private final ConfigurablePopup popup;

    public FeedbackMenuClick(MoreMenuPopupClick moreMenuPopupClick, ConfigurablePopup popup) {
        parent = moreMenuPopupClick;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        LoginNextActivity activity = parent.activity;
        // getAppActivity is used as the intent's context, while startActivity is called on the
        // login activity itself.
        Intent intent = new Intent(activity.getAppActivity(), FeedbackActivity.class);
        activity.startActivity(intent);
        // Dismissed after the launch so the popup does not stay open over the login screen.
        popup.dismiss();
    }
}
