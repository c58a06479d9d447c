/*
 * Subscriber that delivers the participant list of a sales record. ActivitySubscriber is built
 * with the activity, and onNext casts each emitted item to List and passes it to setParticipant on
 * the presenter's fragment.
 */
package app.ui.listener2;

import android.app.Activity;

import com.calvilor.foxsaasapp.ui.fragment.SalesRecordDetailFragment;

import java.util.List;

import app.network.rx.ActivitySubscriber;

public class SalesRecordDetailParticipantListSubscriber extends ActivitySubscriber {
    public final SalesRecordDetailFragment.SalesRecordDetailPresenter owner;

    public SalesRecordDetailParticipantListSubscriber(SalesRecordDetailFragment.SalesRecordDetailPresenter salesRecordDetailPresenter, Activity activity) {
        super(activity);
        this.owner = salesRecordDetailPresenter;
    }

    @Override
    public void onNext(Object obj) {
        // A raw cast: an item that is not a List throws ClassCastException.
        List list = (List) obj;
        this.owner.fragment.setParticipant(list);
    }
}
