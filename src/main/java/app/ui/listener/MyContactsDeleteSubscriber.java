/*
 * Handles a contact delete reply: it toasts the server message and, when the code is "200",
 * unregisters the activity context from EventBus, posts a contact-list refresh event and closes
 * the screen.
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

public class MyContactsDeleteSubscriber extends DialogSubscriber {
    public final MyContactsDetailActivity.ContactPresenter owner;

    public MyContactsDeleteSubscriber(MyContactsDetailActivity.ContactPresenter owner, Activity activity) {
        super(activity, "");
        this.owner = owner;
    }

    @Override public void onNext(Object o) {
        BaseBean data = (BaseBean) o;
        AppUtils.showToast(data.message);
        // The code is compared as text, so any other value, null included, leaves the screen open
        // after the toast.
        if (TextUtils.equals(data.code, "200")) {
            EventBus.getDefault().unregister(owner.activity.mContext);
            EventBus.getDefault().post("refreshMyContactList");
            owner.activity.finish();
        }
    }
}
