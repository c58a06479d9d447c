/*
 * Handles the call-permission result on the contact detail screen. When permission is granted, it
 * builds an intent whose data is a URI made from the stored phone and starts it. When it is
 * denied, it shows a toast, and it adds an alert through AppUtils only when the denial is
 * permanent.
 */
package app.ui.listener;

import app.util.AppUtils;
import android.content.Intent;
import android.net.Uri;

import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity;

import com.andsync.xpermission.XPermissionUtils;

public class MyContactsCallPermissionCallback implements XPermissionUtils.OnPermissionListener {
    public final String phone;
    public final MyContactsDetailActivity activity;

    public MyContactsCallPermissionCallback(MyContactsDetailActivity myContactsDetailActivity, String phone) {
        activity = myContactsDetailActivity;
        this.phone = phone;
    }

    @Override
    public void onPermissionGranted() {
        Intent intent = new Intent();
        intent.setAction("");
        intent.setData(Uri.parse("" + phone));
        activity.startActivity(intent);
    }

    @Override
    public void onPermissionDenied(String[] permissions, boolean alwaysDenied) {
        AppUtils.showToast("");
        // The alert is shown only when alwaysDenied is true; an ordinary denial gets just the
        // toast.
        if (alwaysDenied) {
            AppUtils.showAlert(activity.mContext, "");
        }
    }
}
