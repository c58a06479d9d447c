/*
 * Consumes the answer to an ignore-tip request with no visible effect. The value is cast to
 * TipsBean and dropped, and errors and completion do nothing.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.TipsBean;

import rx.Subscriber;

/**
 * 忽略消息观察者
 */

public class TipsIgnoreSubscriber extends Subscriber {
    public TipsIgnoreSubscriber(CommendPresenter presenter) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object object) {
        // The cast throws ClassCastException if another type is emitted.
        TipsBean tipsBean = (TipsBean) object;
    }
}
