/*
 * Starts recognition on PreviewActivity when tapped, unless isRecognizing is set, in which case
 * only a fixed toast is shown. PreviewRecognizeCallback.onError clears that flag so a later tap
 * works again.
 */
package app.ui.listener;

import android.view.View;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.ui.activity.PreviewActivity;

public class PreviewRecognizeClickListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public PreviewRecognizeClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View focusView) {
        if (!activity.isRecognizing) {
            activity.recognize();
        } else {
            AppUtils.showToast("正在预览识别, 请把图片对准边框");
        }
    }
}
