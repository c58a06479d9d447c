package app.presenter;

import common.util.StringUtils;
import rx.Subscriber;

public class AliPaySyncSubscriber extends Subscriber<Boolean> {
    public final RechargePresenter presenter;

    public AliPaySyncSubscriber(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Boolean aBoolean) {
        // The success view is shown only while the activity is alive. The bus post below runs
        // either way.
        if (!presenter.activity.isFinishing()) {
            presenter.activity.showSuccessful();
        }
        StringUtils.postToBus(f.a.a.d_2.a());
    }
}
