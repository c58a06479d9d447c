package app.ui.listener2;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.calvilor.foxsaasapp.ui.fragment.MeFragment;

import java.util.HashMap;

import app.util.AppUtils;

/**
 * 分享监听
 */
public class ShareActionListener implements PlatformActionListener {

    /**
     * The fragment argument is not kept; only the callbacks below matter.
     */
    public ShareActionListener(MeFragment fragment) {
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Shows "share succeeded" on completion. The platform, action code and result map are not
        // read.
        AppUtils.showToast("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Shows "share failed" when the share reports an error.
        AppUtils.showToast("分享失败");
    }

    /**
     * A cancelled share shows no toast.
     */
    @Override
    public void onCancel(Platform platform, int i) {
    }

}
