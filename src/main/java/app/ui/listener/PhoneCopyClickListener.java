/*
 * Handles the copy action on each number row of the contact phone adapter; the member check runs
 * on every tap, before anything reaches the clipboard.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;

import app.ui.dialog2.JoinMemberDialog;
import app.util.AppUtils;

/**
 * Copies one of the contact's numbers to the clipboard. Copying numbers is a member feature: other
 * users get the join-member dialog instead.
 */
public class PhoneCopyClickListener implements View.OnClickListener {
    public final ContactsPhoneAdapter adapter;
    public final String phone;

    public PhoneCopyClickListener(ContactsPhoneAdapter adapter, String phone) {
        this.adapter = adapter;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        // The host activity is reached through the adapter's holder and serves both the dialog and
        // the clipboard lookup.
        Activity activity = adapter.holder.outer.getAppActivity();
        if (!AppUtils.isVip()) {
            JoinMemberDialog dialog = new JoinMemberDialog(activity, "home");
            // The placeholder in the message template is replaced with the copy-number wording, so
            // the dialog names this feature.
            dialog.text = MyApplication.mContext.getString(R.string.join_member_dialog_msg).replace("标记X", "复制号码");
            dialog.show();
            return;
        }
        // The plain-text clip labelled contact_info replaces whatever the clipboard held before; a
        // toast then confirms the copy.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("contact_info", phone));
        AppUtils.showToast(MyApplication.mContext.getString(R.string.client_popup_copyPhone_success));
    }
}
