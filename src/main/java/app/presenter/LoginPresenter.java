/*
 * Builds the requests of the login and registration flow that carry no token. These cover
 * submitting a mobile number, asking for SMS codes for login and for a password reset,
 * registering, logging in by SMS code or by password, setting a new password, and choosing a
 * company. Each method packs its arguments with ApiParams.buildParamsNoToken and subscribes the
 * caller's own subscriber via addSubscription, so the caller handles every result. Unlike the
 * other presenters here, it holds no view and reads no user id from AppUtils.
 */
package app.presenter;

import app.util.ApiParams;
import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.model.MobileSubmitBean;

import java.util.Map;

import rx.Subscriber;

/**
 * Presenter : MVP
 * 登录
 */

public class LoginPresenter extends BasePresenter {
    /**
     * 提交手机号
     */
    public void requestMobileSubmit(Subscriber<BaseBean<MobileSubmitBean>> subscriber, String userCode, String mobile) {
        // Keys are given as alternating name and value arguments. In every method of this class
        // "code" carries userCode and "mobile" carries the mobile number.
        Map<String, String> paramsMap = ApiParams.buildParamsNoToken(
                "code", userCode,
                "mobile", mobile
        );
        // The BaseBean wrapper reaches the caller's subscriber as it is; no response code is
        // checked in this class.
        addSubscription(apiService.getMobileSubmit(paramsMap), subscriber);
    }

    /**
     * 验证码
     */
    public void requestSms(Subscriber<BaseBean<String>> subscriber, String userCode, String mobile) {
        // Sends the same two fields as requestMobileSubmit; only the API call differs.
        Map<String, String> paramsMap = ApiParams.buildParamsNoToken(
                "code", userCode,
                "mobile", mobile
        );
        addSubscription(apiService.getSms(paramsMap), subscriber);
    }

    /**
     * 注册
     */
    public void requestRegister(Subscriber<BaseBean<LoginBean.LoginResultBean>> subscriber,
                                String authenticode, String userCode, String mobile) {
        // Registration is the only request here with a fixed value: "source" is always
        // "APP_ANDROID", whatever the caller passes.
        Map<String, String> paramsMap = ApiParams.buildParamsNoToken(
                "authenticode", authenticode,
                "code", userCode,
                "mobile", mobile,
                "source", "APP_ANDROID"//注册来源
        );
        addSubscription(apiService.getRegister(paramsMap), subscriber);
    }

    /**
     * 短信登录
     */
    public void requestVerificationLogin(Subscriber<BaseBean<LoginBean>> subscriber,
                                         String authenticode, String userCode, String mobile) {
        // Sends the same fields as registration except "source"; the SMS code goes in as
        // "authenticode".
        Map<String, String> paramsMap = ApiParams.buildParamsNoToken(
                "authenticode", authenticode,
                "code", userCode,
                "mobile", mobile
        );
        addSubscription(apiService.getVerificationLogin(paramsMap), subscriber);
    }

    /**
     * 设置新密码
     */

    public void requestSetPassword(Subscriber<BaseBean<String>> subscriber,
                                   String password, String userCode, String mobile, String checkPassword) {
        // The password is sent under the key "newPassword" together with checkPassword; this
        // method does not compare the two itself.
        Map<String, String> paramsMap = ApiParams.buildParamsNoToken(
                "newPassword", password,
                "code", userCode,
                "mobile", mobile,
                "checkPassword", checkPassword
        );
        addSubscription(apiService.getSetPassword(paramsMap), subscriber);
    }

    /**
     * 手机号密码登录
     */
    public void requestPasswordLogin(Subscriber<BaseBean<LoginBean>> subscriber,
                                     String userCode, String mobile, String password) {
        // The password is sent under "password" here, while requestSetPassword uses "newPassword".
        Map<String, String> paramsMap = ApiParams.buildParamsNoToken(
                "code", userCode,
                "mobile", mobile,
                "password", password
        );
        addSubscription(apiService.getPasswordLogin(paramsMap), subscriber);
    }

    /**
     * 获取短信（找回密码）
     */
    public void requestSmsUpdatePwd(Subscriber<BaseBean<String>> subscriber, String userCode, String mobile) {
        // Sends the same parameters as requestSms; only the API endpoint marks this code as being
        // for a password reset.
        Map<String, String> paramsMap = ApiParams.buildParamsNoToken(
                "code", userCode,
                "mobile", mobile
        );
        addSubscription(apiService.getSmsUpdatePwd(paramsMap), subscriber);
    }

    /**
     * 选择公司
     */
    public void requestChooseCompany(Subscriber<BaseBean<LoginBean.LoginResultBean>> subscriber, String userCode, String mobile, String userId) {
        // userId comes from the argument here rather than from AppUtils.getUserId, as it does in
        // the other presenters.
        Map<String, String> paramsMap = ApiParams.buildParamsNoToken(
                "code", userCode,
                "mobile", mobile,
                "userId", userId
        );
        addSubscription(apiService.getChooseCompany(paramsMap), subscriber);
    }

}
