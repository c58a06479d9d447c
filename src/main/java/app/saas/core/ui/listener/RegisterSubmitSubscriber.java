package app.saas.core.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.AppRefresh;
import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.activity.RegisterActivity;

import org.greenrobot.eventbus.EventBus;

import app.network.rx.DialogSubscriber;
import app.ui.listener.MobileSubmitSubscriber;
import app.util.AppUtils;
import app.util.ToastUtil;

/**
 * Handles the registration reply. A new account is logged in at once: its login result is saved,
 * the phone number is checked again so the saved result learns whether a password is set, and the
 * main screen opens.
 */
public class RegisterSubmitSubscriber extends DialogSubscriber<BaseBean<LoginBean.LoginResultBean>> {
    public final RegisterActivity activity;
    public final String areaCode;
    public final String phone;

    public RegisterSubmitSubscriber(RegisterActivity registerActivity, Activity hostActivity, String areaCode, String phone) {
        super(hostActivity, "");
        this.activity = registerActivity;
        this.areaCode = areaCode;
        this.phone = phone;
    }

    @Override
    public void onNext(BaseBean<LoginBean.LoginResultBean> baseBean) {
        if (TextUtils.equals("200", baseBean.code) && baseBean.data != null) {
            AppUtils.saveLoginResult(activity.getAppActivity(), baseBean.data);
            activity.mPresenter.requestMobileSubmit(
                    new MobileSubmitSubscriber(activity.mPresenter, activity.getAppActivity(), baseBean.data),
                    areaCode, phone);
            activity.startActivity(new Intent(activity.getAppActivity(), MainActivity.class));
            EventBus.getDefault().post(new AppRefresh());
            activity.finish();
        } else {
            ToastUtil.showToast(baseBean.message, 0);
        }
    }
}
