package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.calvilor.foxsaasapp.ui.activity.SplashActivity;

/**
 * Receives the splash screen's delayed message and sends the user on by the stored login state.
 */
public class SplashHandler extends Handler {
    public final SplashActivity activity;

    public SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            activity.mSplashPresenter.navigateByLoginState();
        }
    }
}
