/*
 * Holds the contacts selection activity. The static getActivity returns the same reference as the
 * public activity field.
 */
package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.SelectContactsActivity;

public class SelectContactsPresenter extends BasePresenter {

    public SelectContactsActivity activity;

    public SelectContactsPresenter(SelectContactsActivity activity) {
        this.activity = activity;
    }

    public static SelectContactsActivity getActivity(SelectContactsPresenter presenter) {
        return presenter.activity;
    }
}
