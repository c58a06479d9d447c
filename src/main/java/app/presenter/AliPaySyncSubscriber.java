/*
 * Receives the result of the Alipay sync notice, shows success on the recharge screen and posts an
 * AppRefresh event.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.AppRefresh;
import rx.Subscriber;
import org.greenrobot.eventbus.EventBus;

public class AliPaySyncSubscriber extends Subscriber<Boolean> {
    public final RechargePresenter presenter;

    public AliPaySyncSubscriber(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Failures are dropped: nothing is shown and no event is posted.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Boolean aBoolean) {
        // The Boolean value is never read, so any emitted item counts. The finishing check guards
        // only the screen call; the event below is posted either way.
        if (!presenter.activity.isFinishing()) {
            presenter.activity.showSuccessful();
        }
        EventBus.getDefault().post(new AppRefresh());
    }
}
