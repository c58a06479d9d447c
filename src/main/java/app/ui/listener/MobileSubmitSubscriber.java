/*
 * Handles the mobile-submit response during login. When the response carries data, its
 * has-password flag is copied into the held login result, and that result is saved through
 * AppUtils.saveLoginResult. Null data leaves the login result untouched and saves nothing; errors
 * and completion use the handling of ActivitySubscriber.
 */
package app.ui.listener;

import android.app.Activity;

import app.network.rx.ActivitySubscriber;
import app.presenter.LoginPresenter;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.model.MobileSubmitBean;

public class MobileSubmitSubscriber extends ActivitySubscriber {

  public final LoginPresenter presenter;
  public final LoginBean.LoginResultBean loginResult;

  public MobileSubmitSubscriber(LoginPresenter presenter, Activity activity,
      LoginBean.LoginResultBean loginResult) {
    super(activity);
    this.presenter = presenter;
    this.loginResult = loginResult;
  }

  @Override
  public void onNext(Object o) {
    BaseBean<MobileSubmitBean> baseBean = (BaseBean<MobileSubmitBean>) o;
    MobileSubmitBean data = baseBean.data;
    if (data != null) {
      loginResult.setHasPassword(data.isHasPassword());
      AppUtils.saveLoginResult(activity,
          loginResult);
    }
  }
}
