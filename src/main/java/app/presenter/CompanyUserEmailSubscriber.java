/*
 * Passes the received list to the email selection activity's setCompanyUserEmail. The activity is
 * looked up through SelectEmailPresenter's static accessor, and nothing is delivered once it is
 * finishing.
 */
package app.presenter;

import android.app.Activity;

import java.util.List;

import app.network.rx.DialogSubscriber;

public class CompanyUserEmailSubscriber extends DialogSubscriber {

    public final SelectEmailPresenter presenter;

    public CompanyUserEmailSubscriber(SelectEmailPresenter selectEmailPresenter, Activity activity) {
        super(activity, "");
        this.presenter = selectEmailPresenter;
    }

    @Override
    public void onNext(Object o) {

        List list = (List) o;

        if(!SelectEmailPresenter.getActivity(presenter).isFinishing()) {
            SelectEmailPresenter.getActivity(presenter).setCompanyUserEmail(list);
        }

    }
}
