/*
 * Subscriber that delivers the participant list of a sales opportunity. ActivitySubscriber is
 * built with the activity, and onNext casts the item to List and calls setParticipant on the
 * presenter's fragment.
 */
package app.ui.listener2;

import android.app.Activity;

import com.calvilor.foxsaasapp.ui.fragment.SalesOpportunityDetailFragment;

import java.util.List;

import app.network.rx.ActivitySubscriber;

public class SalesOpportunityParticipantSubscriber extends ActivitySubscriber {
    public SalesOpportunityParticipantSubscriber(SalesOpportunityDetailFragment.SalesOpportunityPresenter handler, final Activity activity) {
        super(activity);
        this.handler = handler;
    }

    public final SalesOpportunityDetailFragment.SalesOpportunityPresenter handler;
    @Override
    public void onNext(Object obj) {
        // A raw cast: a non-List item throws ClassCastException before the fragment is touched.
        List list = (List)obj;
        handler.fragment.setParticipant(list);
    }
}
