/*
 * Delivers a loaded contact detail to the activity reached through the presenter. It casts the
 * emitted item to LinkmanDetailBean and passes along the refresh flag fixed at construction.
 */
package app.ui.listener;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.LinkmanDetailBean;
import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity;

import app.network.rx.DialogSubscriber;

public class MyContactsDetailSubscriber extends DialogSubscriber {
    public final boolean refresh;
    public final MyContactsDetailActivity.ContactPresenter holder;

    public MyContactsDetailSubscriber(MyContactsDetailActivity.ContactPresenter presenter, Activity activity, boolean refresh) {
        super(activity, "");
        this.holder = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onNext(Object o) {
        // The cast fails if the stream emits anything other than a LinkmanDetailBean.
        LinkmanDetailBean data = (LinkmanDetailBean) o;
        holder.activity.setDetail(data, refresh);
    }
}
