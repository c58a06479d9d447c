/*
 * Activity-bound subscriber with an empty error callback whose onNext only casts the result to
 * SetCustomerTagBean; the adapter argument is not stored.
 */
package app.crm.listener;

import android.app.Activity;

import app.network.rx.ActivitySubscriber;
import com.calvilor.foxsaasapp.adapter.CommendListAdapter;
import com.calvilor.foxsaasapp.model.SetCustomerTagBean;

public class CopyPhoneCallback extends ActivitySubscriber {
    public CopyPhoneCallback(CommendListAdapter adapter, Activity activity) {
        super(activity);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        SetCustomerTagBean tagBean = (SetCustomerTagBean) o;
    }
}
