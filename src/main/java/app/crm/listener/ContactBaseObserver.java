/*
 * Activity-bound subscriber that ignores errors and only casts each result to BaseBean; the
 * adapter argument is not stored, so no list state changes.
 */
package app.crm.listener;

import android.app.Activity;

import app.network.rx.ActivitySubscriber;
import com.calvilor.foxsaasapp.adapter.ContactListAdapter;
import com.calvilor.foxsaasapp.model.BaseBean;

public class ContactBaseObserver extends ActivitySubscriber {
    public ContactBaseObserver(ContactListAdapter adapter, Activity activity) {
        super(activity);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
        BaseBean baseBean = (BaseBean) o;

    }
}
