/*
 * Builds and shows the "more" dropdown on the login-next screen. A new popup is inflated on each
 * tap, and rows are hidden depending on whether the user has a password. The switch-account,
 * forgot-password and feedback rows get listeners that receive this object and the popup, and the
 * popup is placed next to the tapped view.
 */
package app.ui.listener;

import android.view.View;
import android.widget.FrameLayout;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.activity.LoginNextActivity;

import app.util.AppUtils;
import app.ui.popup.ConfigurablePopup;
import app.ui.popup.PopupParams;

public class MoreMenuPopupClick implements View.OnClickListener {
    /**
     * Kept package-visible so the row listeners, such as FeedbackMenuClick, can reach the
     * activity.
     */
    final LoginNextActivity activity;

    public MoreMenuPopupClick(LoginNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ConfigurablePopup popup = new ConfigurablePopup(activity.getAppActivity());
        PopupParams params = new PopupParams();
        params.layoutRes = R.layout.item_popupwindows_right_top;
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        popup.setupFromParams(params);
        popup.setupFromParams(params);

        // Both branches hide login, register and two dividers; without a password, the
        // forgot-password row and a third divider are hidden too.
        if (activity.mHasPassword) {
            popup.findView(R.id.ll_login).setVisibility(View.GONE);
            popup.findView(R.id.ll_register).setVisibility(View.GONE);
            popup.findView(R.id.view1).setVisibility(View.GONE);
            popup.findView(R.id.view2).setVisibility(View.GONE);
        } else {
            popup.findView(R.id.ll_login).setVisibility(View.GONE);
            popup.findView(R.id.ll_register).setVisibility(View.GONE);
            popup.findView(R.id.ll_forget_password).setVisibility(View.GONE);
            popup.findView(R.id.view1).setVisibility(View.GONE);
            popup.findView(R.id.view2).setVisibility(View.GONE);
            popup.findView(R.id.view3).setVisibility(View.GONE);
        }

        // Each row listener gets this object, for the activity, and the popup, so it can dismiss
        // it.
        popup.setClickListener(R.id.ll_switch_accounts, new LoginNextDialogClickListener(this, popup));
        popup.setClickListener(R.id.ll_forget_password, new ForgetPasswordDialogClickListener(this, popup));
        popup.setClickListener(R.id.ll_feedback, new FeedbackMenuClick(this, popup));

        // The offset moves the popup left by its own width, then right by 105dp, so its right edge
        // ends 105dp right of the anchor's left edge. Example: a width of 300 px and dp2px(105) of
        // 315 px give an offsetX of 15.
        int offsetX = -popup.getContentWidth();
        offsetX += AppUtils.dp2px(105);
        // Leaves a 10dp gap below the anchor view.
        int offsetY = AppUtils.dp2px(10);
        popup.showAsDropDown(view, offsetX, offsetY);
    }
}
