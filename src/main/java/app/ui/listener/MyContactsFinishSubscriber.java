/*
 * Handles a reply on the my-contacts detail screen: it toasts the server message and, when the
 * code is "200", unregisters the context from EventBus, posts a contact-list refresh event and
 * finishes the context.
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

public class MyContactsFinishSubscriber extends DialogSubscriber {
    public final MyContactsDetailActivity.ContactPresenter owner;

    public MyContactsFinishSubscriber(MyContactsDetailActivity.ContactPresenter owner, Activity activity) {
        super(activity, "");
        this.owner = owner;
    }

    @Override public void onNext(Object o) {
        BaseBean data = (BaseBean) o;
        AppUtils.showToast(data.message);
        if (TextUtils.equals(data.code, "200")) {
            // If the screen is already finishing, the unregister, refresh event and finish are all
            // skipped, so they run at most once per closing.
            if (!owner.activity.mContext.isFinishing()) {
                EventBus.getDefault().unregister(owner.activity.mContext);
                EventBus.getDefault().post("refreshMyContactList");
                owner.activity.mContext.finish();
            }
        }
    }
}
