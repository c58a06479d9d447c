/*
 * Acts on the splash screen's permission result: it looks up the current address when permission
 * is granted, and only logs when it is denied.
 */
package app.ui.listener;

import com.calvilor.foxsaasapp.ui.activity.SplashActivity;

import app.util.LocationHelper;
import app.util.Logger;
import app.util.PermissionHelper;

public class SplashPermissionCallback implements PermissionHelper.PermissionCallback {
    public SplashPermissionCallback(SplashActivity activity) {
    }

    @Override public void onGranted(){
        LocationHelper.getCurrentAddress();
    }

    @Override public void onDenied(String[] permission, boolean shouldShowDialog){
        Logger.log("请求权限--拒绝");
    }
}
