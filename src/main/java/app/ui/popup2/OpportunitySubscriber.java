/*
 * Receives the mapped opportunity list from a search and passes it to the popup that owns the
 * presenter, which redraws the list.
 */
package app.ui.popup2;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.SelectOpportunityBean;

import java.util.List;

import app.network.rx.DialogSubscriber;

public class OpportunitySubscriber extends DialogSubscriber {
    public final OpportunitySelectPopup.OpportunitySearcher presenter;

    public OpportunitySubscriber(OpportunitySelectPopup.OpportunitySearcher presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // Unchecked cast; a value that is not a List throws ClassCastException here.
        List<SelectOpportunityBean> value = (List<SelectOpportunityBean>) data;
        OpportunitySelectPopup.refreshOpportunities(presenter.outer, value);
    }
}
