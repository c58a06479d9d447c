package app.ui.listener;

import com.calvilor.foxsaasapp.model.AppRefresh;
import com.calvilor.foxsaasapp.model.UserInfoDetailBean;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Receives the user's details reloaded after an Alipay payment. The purchase counts only when the
 * server now reports an active membership (vip status 1); then the success dialog shows and the
 * app refreshes.
 */
public class JoinMemberAlipayListener extends Subscriber<UserInfoDetailBean> {
    public final JoinMemberRunnable runnable;

    public JoinMemberAlipayListener(JoinMemberRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onCompleted() {
        runnable.activity.mLoadingDialog.dialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        runnable.activity.mLoadingDialog.dialog.dismiss();
    }

    @Override
    public void onNext(UserInfoDetailBean bean) {
        if (bean != null && bean.getVipStatus() == 1 && !runnable.activity.isFinishing()) {
            runnable.activity.showSuccessful();
            EventBus.getDefault().post(new AppRefresh());
        }
    }
}
