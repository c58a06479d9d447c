/*
 * Turns a request's outcome into a toast: the server message on success, or the throwable's
 * message on error.
 */
package app.presenter;

import app.util.AppUtils;
import com.calvilor.foxsaasapp.model.BaseBean;

import rx.Subscriber;

/**
 * 信息提示观察者
 */

public class MessageToastSubscriber extends Subscriber {

    public MessageToastSubscriber(CustomerListPresenter presenter) {
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Falls back to toString when getMessage is null, so showToast never receives null from
        // this line.
        AppUtils.showToast(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onNext(Object object) {
        BaseBean baseBean = (BaseBean) object;
        AppUtils.showToast(baseBean.message);
    }
}
