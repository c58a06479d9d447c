package app.presenter;

import com.calvilor.foxsaasapp.model.TipsBean;
import com.calvilor.foxsaasapp.ui.fragment.FindCustomersFragment;

import rx.Subscriber;

/**
 * 长按Tips观察者：the tips are shown in the find-customers tab, whose lists load them
 */
public class CommendTipsSubscriber extends Subscriber {

    public final CommendPresenter presenter;

    public CommendTipsSubscriber(CommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object object) {
        // Requires presenter.view to be the FindCustomersFragment: only its lists load the tips.
        TipsBean tipsBean = (TipsBean) object;
        ((FindCustomersFragment) presenter.view).setTips(tipsBean);
    }
}
