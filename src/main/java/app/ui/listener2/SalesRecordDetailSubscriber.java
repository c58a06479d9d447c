/*
 * Activity-bound Rx subscriber for the sales record detail screen that shows the message of each
 * response as a toast; the presenter argument is not stored.
 */
package app.ui.listener2;

import android.app.Activity;

import app.network.rx.ActivitySubscriber;
import app.util.AppUtils;
import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.SalesRecordDetailFragment;

public class SalesRecordDetailSubscriber extends ActivitySubscriber {
    public SalesRecordDetailSubscriber(SalesRecordDetailFragment.SalesRecordDetailPresenter salesRecordDetailPresenter, Activity activity) {
        super(activity);
    }
    
    @Override
    public void onNext(Object response) {
        // Each response is cast to BaseBean, so one of any other type throws ClassCastException.
        AppUtils.showToast(((BaseBean) response).message);
    }
}
