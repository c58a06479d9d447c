/*
 * Opens the forgot-password screen from a popup button and passes along the phone and area code.
 * Both values are read through the activity held by the MoreMenuPopupClick, and then the popup is
 * dismissed.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.ui.popup.ConfigurablePopup;
import com.calvilor.foxsaasapp.ui.activity.ForgetPasswordActivity;

public class ForgetPasswordDialogClickListener implements View.OnClickListener {
    public final MoreMenuPopupClick loginNextPage;
    public final ConfigurablePopup dialog;

    public ForgetPasswordDialogClickListener(MoreMenuPopupClick popupClick, ConfigurablePopup loginNextDialog) {
        this.loginNextPage = popupClick;
        this.dialog = loginNextDialog;
    }

    @Override
    public void onClick(View view) {
        // The area code is read from the displayed text when the click happens, so any change made
        // to that view before the click is carried over.
        String areaCode = this.loginNextPage.activity.mTvLoginAreaCode.getText().toString();
        Intent intent = new Intent(this.loginNextPage.activity.getAppActivity(), ForgetPasswordActivity.class);
        // mPhone is passed as stored on the activity, under the "phone" extra that the target
        // screen reads.
        intent.putExtra("phone", this.loginNextPage.activity.mPhone);
        intent.putExtra("area_code", areaCode);
        this.loginNextPage.activity.startActivity(intent);
        this.dialog.dismiss();
    }
}
