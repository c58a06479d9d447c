/*
 * An Rx subscriber bound to an activity that shows the message of each returned BaseBean as a
 * toast.
 */
package app.ui.listener2;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.SalesOpportunityDetailFragment;

import app.network.rx.ActivitySubscriber;
import app.util.AppUtils;

public class ToastSubscriber extends ActivitySubscriber {
    public ToastSubscriber(SalesOpportunityDetailFragment.SalesOpportunityPresenter presenter, Activity activity) {
        super(activity);
    }

    /**
     * Items that are not BaseBean throw ClassCastException at the cast.
     */
    @Override
    public void onNext(Object o) {
        BaseBean baseBean = (BaseBean) o;
        AppUtils.showToast(baseBean.message);
    }
}
