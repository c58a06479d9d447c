/*
 * Tells the presenter's edit view to commit once a customer-label update answers, unless that view
 * is already finishing.
 */
package app.presenter;

import android.app.Activity;

import app.network.rx.DialogSubscriber;

/**
 * 修改客户标签的观察者。请求经过bindRequest，只有"200"的结果才会到这里
 */
public class UpdateCustomerLabelObserver extends DialogSubscriber<Object> {
    public final EditCompanyLabelPresenter presenter;

    public UpdateCustomerLabelObserver(EditCompanyLabelPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // No code check happens here: any delivered item counts as success, and a finishing view
        // is skipped so no UI work reaches a closing screen.
        if (!presenter.view.isFinishing()) {
            presenter.view.commitSuccess();
        }
    }
}
