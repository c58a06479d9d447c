/*
 * Opens a top-right dropdown menu from the register screen. It builds a ConfigurablePopup from a
 * shared menu layout and hides the entries that don't apply here. It wires the login and feedback
 * entries to navigation listeners and anchors the popup below the clicked view.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;

import app.ui.popup.ConfigurablePopup;
import app.ui.popup.PopupParams;

public class RegisterMenuClickListener implements android.view.View.OnClickListener {
    public final com.calvilor.foxsaasapp.ui.activity.RegisterActivity activity;
    public RegisterMenuClickListener(com.calvilor.foxsaasapp.ui.activity.RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        Activity context = activity.getAppActivity();
        ConfigurablePopup popup = new ConfigurablePopup(context);
        PopupParams params = new PopupParams();
        params.layoutRes = R.layout.item_popupwindows_right_top;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        popup.setupFromParams(params);
        popup.setupFromParams(params);
        // Only login and feedback stay visible, so the other entries and the view1 to view3 views
        // are hidden.
        popup.findView(R.id.ll_register).setVisibility(View.GONE);
        popup.findView(R.id.view1).setVisibility(View.GONE);
        popup.findView(R.id.ll_switch_accounts).setVisibility(View.GONE);
        popup.findView(R.id.view2).setVisibility(View.GONE);
        popup.findView(R.id.ll_forget_password).setVisibility(View.GONE);
        popup.findView(R.id.view3).setVisibility(View.GONE);
        popup.setClickListener(R.id.ll_login, new RegisterLoginNavListener(this, popup));
        popup.setClickListener(R.id.ll_feedback, new RegisterFeedbackNavListener(this, popup));
        // getContentWidth is valid here because setupFromParams measured the content. For example,
        // a 400 px menu at density 2 gives x = -400 + 210 = -190, which puts the popup's right
        // edge 105 dp right of the anchor's left edge; y drops it 10 dp lower.
        popup.showAsDropDown(v, -popup.getContentWidth() + AppUtils.dpToPx(105), AppUtils.dpToPx(10));

    }
}
