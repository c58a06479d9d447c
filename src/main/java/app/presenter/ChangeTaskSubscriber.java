/*
 * Reports the result of a task change sent by CommendPresenter.changeTask. It shows a toast with
 * the server message on each answer, or a fixed failure text on error, and posts a refresh event
 * on success.
 */
package app.presenter;

import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;

import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;

/**
 * 修改任务提交后的subscriber
 */

public class ChangeTaskSubscriber extends Subscriber<BaseBean> {
    public ChangeTaskSubscriber(CommendPresenter presenter) {
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Every kind of failure gives the same fixed text, and the Throwable's details are not
        // shown.
        AppUtils.showToast("修改任务失败");
    }

    @Override
    public void onNext(BaseBean baseBean) {
        AppUtils.showToast(baseBean.message);
        // "refreshTaskSchedule" is sent through EventBus.getDefault() only on code "200". The message is shown
        // either way.
        if(TextUtils.equals(baseBean.code,"200")){
            EventBus.getDefault().post("refreshTaskSchedule");
        }
    }
}
