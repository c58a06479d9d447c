/*
 * Takes the reply to a customer tag request made before a phone number is copied. Non-VIP users
 * get a join-member dialog; VIP users get the number placed on the clipboard. It reaches the phone
 * and the detail activity through the parent copy listener and that listener's adapter holder.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.ClipData;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.SetCustomerTagBean;

import app.network.rx.DialogSubscriber;
import app.ui.base.BindableView;
import app.ui.dialog2.JoinMemberDialog;
import app.util.AppUtils;

public class CopyPhoneSubscriber extends DialogSubscriber {
    public final CustomerPhoneCopyClickListener parent;

    public CopyPhoneSubscriber(CustomerPhoneCopyClickListener parent, Activity activity) {
        super(activity, "");
        this.parent = parent;
    }

    @Override public void onNext(Object object) {
        SetCustomerTagBean data = (SetCustomerTagBean) object;
        // Any VIP status other than 1 blocks the copy and shows the dialog instead.
        if (data.getVipStatus() != 1) {
            // Reuses the shared join-member message and replaces its placeholder phrase with the
            // copy action's wording.
            String message = MyApplication.mContext.getString(R.string.join_member_dialog_msg).replace("标记X", "复制号码");
            JoinMemberDialog dialog = new JoinMemberDialog(((BindableView) parent.adapter.holder).activity, "customerDetail");
            dialog.text = message;
            dialog.show();
        }
        else {
            // The clip is kept on the activity and then set as the primary clip, so the activity
            // holds the last copied value.
            parent.adapter.holder.activity.mClipData = ClipData.newPlainText("phone", parent.phone);
            parent.adapter.holder.activity.mClipboardManager.setPrimaryClip(parent.adapter.holder.activity.mClipData);
            AppUtils.showToast("已复制");
        }
    }
}
