/*
 * Handles the result of a call-permission request on the customer detail screen. When permission
 * is granted, it dials the stored phone number. When it is denied, it shows a toast, and for a
 * permanent denial it also shows an alert through AppUtils.
 */
package app.ui.listener;

import app.util.AppUtils;
import android.content.Intent;
import android.net.Uri;

import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;

import com.andsync.xpermission.XPermissionUtils;

public class AllCustomerCallPermissionCallback implements XPermissionUtils.OnPermissionListener {
    public final String phone;
    public final AllCustomerDetailActivity activity;

    public AllCustomerCallPermissionCallback(AllCustomerDetailActivity allCustomerDetailActivity, String phone) {
        activity = allCustomerDetailActivity;
        this.phone = phone;
    }

    @Override
    public void onPermissionGranted() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // With ACTION_CALL, the "tel:" URI places the call directly. The number is appended
        // exactly as it was given.
        intent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    @Override
    public void onPermissionDenied(String[] permissions, boolean alwaysDenied) {
        AppUtils.showToast("获取权限失败");
        // Only a permanent denial (alwaysDenied) gets the alert; a plain denial stops after the
        // toast.
        if (alwaysDenied) {
            AppUtils.showAlert(activity.mContext, "拨打电话");
        }
    }
}
