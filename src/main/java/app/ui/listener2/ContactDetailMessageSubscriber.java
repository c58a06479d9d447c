/*
 * Shows the message of a BaseBean response as a toast when a request run under a dialog-backed
 * subscriber delivers its result.
 */
package app.ui.listener2;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.ContactDetailFragment;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;

public class ContactDetailMessageSubscriber extends DialogSubscriber {
    public ContactDetailMessageSubscriber(ContactDetailFragment.ContactPresenter contactPresenter, Activity activity) {
        super(activity, "");
    }

    @Override
    public void onNext(Object obj) {
        // The cast requires the stream to emit a BaseBean; any other type throws
        // ClassCastException here.
        AppUtils.showToast(((BaseBean) obj).message);
    }
}
