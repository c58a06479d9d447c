package app.crm.listener;

import android.app.Activity;

import app.network.rx.ActivitySubscriber;
import com.calvilor.foxsaasapp.adapter.CommendContactAdapter;
import com.calvilor.foxsaasapp.model.RefreshContactList;
import com.calvilor.foxsaasapp.model.SetCustomerTagBean;
import org.greenrobot.eventbus.EventBus;

/**
 * On success only a RefreshContactList is posted through EventBus.getDefault(); errors end in the empty onError
 * and trigger no refresh.
 */
public class RefreshContactObserver extends ActivitySubscriber {
    public RefreshContactObserver(CommendContactAdapter adapter, Activity activity) {
        super(activity);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
        // The value is cast but never read; anything other than a SetCustomerTagBean throws here,
        // before the refresh is posted.
        SetCustomerTagBean customerTagBean = (SetCustomerTagBean) o;
        EventBus.getDefault().post(new RefreshContactList());
    }
}
