/*
 * Reports the outcome of a share started from team management with toasts: a success message on
 * completion and a failure message on error. A cancelled share shows nothing.
 */
package app.ui.listener;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.ui.activity.TeamManagementActivity;

import java.util.HashMap;

public class TeamShareListener implements PlatformActionListener {

  public TeamShareListener(TeamManagementActivity activity) {
  }

  @Override
  public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    AppUtils.showToast("分享成功");
  }

  @Override
  public void onError(Platform platform, int i, Throwable throwable) {
    AppUtils.showToast("分享失败");
  }

  @Override
  public void onCancel(Platform platform, int i) {

  }
}
