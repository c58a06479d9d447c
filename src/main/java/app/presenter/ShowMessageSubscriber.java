/*
 * Shows the server message of each answer as a toast. On failure it shows the exception's message,
 * or its toString when that message is null.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.BaseBean;

import app.util.AppUtils;
import rx.Subscriber;

/**
 * 只显示返回信息的subscriber
 */

public class ShowMessageSubscriber extends Subscriber<BaseBean> {
    public ShowMessageSubscriber(FragmentListPresenter presenter) {
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        AppUtils.showToast(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onNext(BaseBean baseBean) {
        AppUtils.showToast(baseBean.message);
    }
}
