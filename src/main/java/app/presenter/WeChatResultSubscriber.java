package app.presenter;

import com.calvilor.foxsaasapp.model.WeChatResultBean;

import rx.Subscriber;

/**
 * Shows success on the recharge screen when the WeChat payment check returns, unless that screen
 * is finishing.
 */
public class WeChatResultSubscriber extends Subscriber<WeChatResultBean> {
    public final RechargePresenter presenter;

    public WeChatResultSubscriber(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(WeChatResultBean weChatResultBean) {
        // The WeChatResultBean's contents are not read, so any reply counts. Errors are dropped,
        // and unlike AliPaySyncSubscriber no AppRefresh event is posted.
        if (!presenter.activity.isFinishing()) {
            presenter.activity.showSuccessful();
        }
    }
}
