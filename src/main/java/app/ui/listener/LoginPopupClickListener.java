/*
 * Builds a new popup from the shared right-top menu layout on every tap, hides the rows that have
 * no use before login, wires the two rows left to open their screens, and drops the popup below
 * the tapped view.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;
import com.calvilor.foxsaasapp.ui.activity.LoginActivity;
import com.calvilor.foxsaasapp.ui.activity.RegisterActivity;

import app.ui.popup.ConfigurablePopup;
import app.ui.popup.PopupParams;
import app.util.AppUtils;

/**
 * Shows the login screen's top-right menu with only register and feedback left reachable.
 */
public class LoginPopupClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginPopupClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // One activity reference serves as the popup's context and as the source of both Intents
        // below.
        final Activity context = activity.getAppActivity();
        final ConfigurablePopup popup = new ConfigurablePopup(context);
        PopupParams params = new PopupParams();
        params.layoutRes = R.layout.item_popupwindows_right_top;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        popup.setupFromParams(params);
        // The login, switch-accounts and forget-password rows go, along with the view2 and view3
        // dividers, which are hidden together with their rows.
        popup.findView(R.id.ll_login).setVisibility(View.GONE);
        popup.findView(R.id.ll_switch_accounts).setVisibility(View.GONE);
        popup.findView(R.id.view2).setVisibility(View.GONE);
        popup.findView(R.id.ll_forget_password).setVisibility(View.GONE);
        popup.findView(R.id.view3).setVisibility(View.GONE);
        // Each row handler starts its screen and then dismisses the popup, so the menu is gone
        // when the user comes back.
        popup.setClickListener(R.id.ll_register, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(context, RegisterActivity.class));
                popup.dismiss();
            }
        });
        popup.setClickListener(R.id.ll_feedback, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(context, FeedbackActivity.class));
                popup.dismiss();
            }
        });
        // Same placement as the other login menus: the popup's right edge ends 105dp right of the
        // anchor's left edge, 10dp below it.
        popup.showAsDropDown(v, -popup.getContentWidth() + AppUtils.dpToPx(105), AppUtils.dpToPx(10));
    }
}
