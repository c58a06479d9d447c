package app.main.core.ui.listener;

import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;

import java.io.File;

import app.util.Logger;
import app.util.ToastUtil;
import top.zibin.luban.OnCompressListener;

/**
 * Receives the compressed card image picked from the gallery and hands it to recognition. A failed
 * compression closes the loading dialog.
 */
public class ImageCompressCallback implements OnCompressListener {
    public final CommendFragment fragment;

    public ImageCompressCallback(CommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    /**
     * The loading dialog stays open; recognition closes it when it reports back.
     */
    @Override
    public void onSuccess(File file) {
        fragment.recognize(file.getAbsolutePath());
    }

    @Override
    public void onError(Throwable e) {
        fragment.mLoadingDialog.dialog.dismiss();
        ToastUtil.showToast("图片压缩失败", 0);
        Logger.log("图片压缩失败 >>> " + e.toString());
    }
}
