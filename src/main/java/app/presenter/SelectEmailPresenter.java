/*
 * Keeps the email selection activity, which CompanyUserEmailSubscriber reads through the static
 * getActivity when a list arrives.
 */
package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.SelectEmailActivity;

public class SelectEmailPresenter extends BasePresenter {

    public SelectEmailActivity activity;

    public SelectEmailPresenter(SelectEmailActivity activity) {
        this.activity = activity;
    }

    public static SelectEmailActivity getActivity(SelectEmailPresenter presenter) {
        return presenter.activity;
    }

}
