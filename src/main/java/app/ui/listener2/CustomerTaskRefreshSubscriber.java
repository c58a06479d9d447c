/*
 * Reacts to a customer-task update reply by showing the server message and, when the code is
 * "200", posting the "refreshTaskSchedule" event so listening screens reload; completion and
 * errors run no code.
 */
package app.ui.listener2;

import android.text.TextUtils;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.CustomerTaskFragment;

import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;

public class CustomerTaskRefreshSubscriber extends Subscriber {

  public CustomerTaskRefreshSubscriber(CustomerTaskFragment.TaskPresenter taskPresenter) {
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onNext(Object o) {
    BaseBean bean = (BaseBean) o;
    AppUtils.showToast(bean.message);
    if (TextUtils.equals(bean.code,"200")){
      EventBus.getDefault().post("refreshTaskSchedule");
    }
  }
}
