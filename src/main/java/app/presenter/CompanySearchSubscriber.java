/*
 * Shows the company list from a search reply on the select-company activity, and skips this if
 * that activity is finishing. Errors and completion are ignored, so a failed search changes
 * nothing on screen.
 */
package app.presenter;

import java.util.List;

import rx.Subscriber;

public class CompanySearchSubscriber extends Subscriber<List> {
    public final CompanySearchPresenter presenter;

    public CompanySearchSubscriber(CompanySearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(List companies) {
        if (!CompanySearchPresenter.getActivity(presenter).isFinishing()) {
            CompanySearchPresenter.getActivity(presenter).showCompanies(companies);
        }
    }

}
