/*
 * Places a phone call from a LinkmanFragment behind the CALL_PHONE runtime permission.
 * callPhoneWithPermission either calls at once or stores a pending callback in shared static state
 * and requests the permission with code 5. handlePermissionResult must then receive the matching
 * result: it runs the stored callback on grant, shows a denial message otherwise, and clears the
 * callback.
 */
package app.ui.listener2;

import android.content.Context;

import com.calvilor.foxsaasapp.ui.fragment.LinkmanFragment;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

public final class CallPhonePermissionHelper {

  public static final String[] PERMISSIONS = new String[] { "android.permission.CALL_PHONE" };

  /**
   * Only one request can be pending; a second call before the result arrives replaces the first.
   */
  public static GrantableRequest pendingCallback = null;

  /**
   * 申请并且处理拨打电话的权限
   *
   * @param target 拨打电话申请权限的Fragment
   * @param phone 手机号码
   */
  public static void callPhoneWithPermission(final LinkmanFragment target, final String phone) {
    if (!PermissionUtils.hasSelfPermissions((Context) target.getActivity(), PERMISSIONS)) {
      pendingCallback = new CallPhoneGrantedCallback(target, phone);
      target.requestPermissions(PERMISSIONS, 5);
    } else {
      target.callPhone(phone);
    }
  }

  /**
   * 处理权限申请结果
   *
   * @param target 处理拨打电话权限通过后的Fragment
   * @param grantResults 权限结果
   */
  public static void handlePermissionResult(final LinkmanFragment target, int requestCode,
      int[] grantResults) {
    if (requestCode != 5) return;
    if (PermissionUtils.verifyPermissions(grantResults)) {
      if (pendingCallback != null) pendingCallback.grant();
    }else {
      // After a denial, no rationale means the user chose never to be asked again, so the
      // never-ask message is shown instead of the plain denial.
      if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
        target.showNeverAskForCallPhone();
      } else {
        target.showDeniedForCallPhone();
      }
    }
    pendingCallback = null;
  }

  /**
   * 拨打电话权限回调
   */
  private static final class CallPhoneGrantedCallback implements GrantableRequest {

    /**
     * Held weakly so a pending request does not keep a destroyed fragment alive; grant does
     * nothing once it has been collected.
     */
    public final WeakReference<LinkmanFragment> fragmentRef;
    public final String phone;

    private CallPhoneGrantedCallback(LinkmanFragment target, String phone) {
      this.fragmentRef = new WeakReference<>(target);
      this.phone = phone;
    }

    @Override
    public void grant() {
      LinkmanFragment target = fragmentRef.get();
      if (target == null) return;
      target.callPhone(phone);
    }
  }
}
