/*
 * Picks the splash screen's next step from the stored login result.
 */
package app.presenter;

import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.ui.activity.SplashActivity;

import app.mvp.view.LinkmanView;
import app.util.AppUtils;

/**
 * 进入app首页面
 */

public class SplashPresenter extends BasePresenter implements LinkmanView{

    public SplashActivity activity;

    public SplashPresenter(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }


    /**
     * Reads the shared AppUtils.loginResult at call time. A missing result, missing user info or
     * empty mobile number leads to showChooseView. Otherwise isLogin chooses goToMain when true
     * and goToLogin when false.
     */
    public void navigateByLoginState() {
        LoginBean.LoginResultBean loginResultBean = AppUtils.loginResult;

        if (loginResultBean == null || loginResultBean.getUserInfo() == null
                || TextUtils.isEmpty(loginResultBean.getUserInfo().getMobile())) {
            activity.showChooseView();
        } else {
            if (loginResultBean.isLogin()) {
                activity.goToMain();
            } else {
                activity.goToLogin();
            }
        }
    }
}
