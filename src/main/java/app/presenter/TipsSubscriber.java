/*
 * An rx Subscriber typed to TipsBean and built with a CustomerListPresenter; each of its callbacks
 * has an empty body.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.TipsBean;

import rx.Subscriber;

public class TipsSubscriber extends Subscriber<TipsBean> {
    public TipsSubscriber(CustomerListPresenter presenter) {
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(TipsBean tipsBean) {

    }
}
