/*
 * Passes the list of date strings loaded by loadHasDataDates to the contacts presenter's view
 * through showDecoratorOfData.
 */
package app.presenter;

import android.app.Activity;

import java.util.List;

import app.network.rx.ActivitySubscriber;

public class DecoratorDataSubscriber extends ActivitySubscriber<List<String>> {
    public final ContactsPresenter presenter;

    public DecoratorDataSubscriber(ContactsPresenter presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    /**
     * Overridden as empty, so ActivitySubscriber's error handling is skipped and a failed load
     * shows nothing.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(List<String> strings) {
        presenter.view.showDecoratorOfData(strings);
    }
}
