/*
 * Receives the sales record detail and hands it to the activity reached through the presenter,
 * passing along the refresh flag fixed when the subscriber was created.
 */
package app.ui.listener;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.SalesRecordDetailBean;
import com.calvilor.foxsaasapp.ui.activity.SalesRecordDetailActivity;

import app.network.rx.DialogSubscriber;

public class SalesRecordDetailFirstLoadSubscriber extends DialogSubscriber {
    public final boolean refresh;
    public final SalesRecordDetailActivity.SalesRecordDetailPresenter holder;

    public SalesRecordDetailFirstLoadSubscriber(SalesRecordDetailActivity.SalesRecordDetailPresenter presenter, Activity activity, boolean refresh) {
        super(activity, "");
        this.holder = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onNext(Object o) {
        // The subscriber uses the raw DialogSubscriber type, so this cast is unchecked, and a
        // result that is not a SalesRecordDetailBean throws ClassCastException here.
        SalesRecordDetailBean data = (SalesRecordDetailBean) o;
        holder.activity.setDetail(data, refresh);
    }
}
