package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.andsync.xpermission.XPermissionUtils;
import com.calvilor.foxsaasapp.ui.activity.ContactsActivity;

import app.util.AppUtils;

/**
 * Dials the given number once the phone permission is granted. A refusal shows a toast, and a
 * permanent refusal also offers the system settings.
 */
public class PhonePermissionCallback implements XPermissionUtils.OnPermissionListener {
    public final ContactsActivity activity;
    public final String phone;

    public PhonePermissionCallback(ContactsActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onPermissionGranted() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    @Override
    public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
        Toast.makeText(activity, "获取权限失败", Toast.LENGTH_SHORT).show();
        if (alwaysDenied) {
            AppUtils.showAlert(activity, "拨打电话");
        }
    }
}
