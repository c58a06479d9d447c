/*
 * Sends the list of employees sharing a contact to the ManageMembersPresenter's activity. When the
 * request fails, it shows the error's toString as a toast instead.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.FindContactsShareEmployeeBean;

import java.util.List;

import app.util.AppUtils;
import rx.Subscriber;

public class ContactsParticipateSubscriber extends Subscriber<List<FindContactsShareEmployeeBean>> {
    /**
     * Holds a ManageMembersPresenter. Its activity is checked for finishing before the list is
     * set.
     */
    public final ManageMembersPresenter presenter;

    public ContactsParticipateSubscriber(ManageMembersPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Throwable.toString gives the class name, plus the message when there is one, so the
        // toast has text even when getMessage is null.
        AppUtils.showToast(e.toString());
    }

    @Override
    public void onNext(List<FindContactsShareEmployeeBean> list) {
        if (!presenter.activity.isFinishing()) {
            presenter.activity.setContactsParticipate(list);
        }
    }
}
