/*
 * Passes the reply to CheckoutPresenter.buyCourse to the checkout screen while that screen is
 * still open, then posts an AppRefresh event.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.AppRefresh;
import com.calvilor.foxsaasapp.model.BaseBean;
import app.network.rx.DialogSubscriber;

import org.greenrobot.eventbus.EventBus;

public class BuyCourseSubscriber extends DialogSubscriber<BaseBean> {

    public final CheckoutPresenter presenter;

    public BuyCourseSubscriber(CheckoutPresenter presenter, Activity checkoutActivity) {
        super(checkoutActivity, "");
        this.presenter = presenter;
    }


    @Override
    public void onNext(BaseBean bean) {
        if (!presenter.activity.isFinishing()) {
            presenter.activity.buyCourseSuccess(bean);
        }
        // This event is posted even when the activity is finishing, so other EventBus subscribers
        // still refresh.
        EventBus.getDefault().post(new AppRefresh());
    }
}
