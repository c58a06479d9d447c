/*
 * Runnable that reloads the current user's detail through a fresh MePresenter. The response is
 * delivered to a JoinMemberAlipayListener built around this runnable, which holds the activity.
 */
package app.ui.listener;

import app.presenter.MePresenter;
import app.util.AppUtils;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;

public class JoinMemberRunnable implements Runnable {
    public final JoinMemberActivity activity;

    public JoinMemberRunnable(JoinMemberActivity joinMemberActivity) {
        this.activity = joinMemberActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        new MePresenter().loadUserInfoDetail(new JoinMemberAlipayListener(this), AppUtils.getUserId());
    }
}
