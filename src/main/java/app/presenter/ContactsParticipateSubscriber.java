package app.presenter;

import com.calvilor.foxsaasapp.model.ContactParticipateBean;

import java.util.List;

import app.util.AppUtils;
import rx.Subscriber;

public class ContactsParticipateSubscriber extends Subscriber<List<ContactParticipateBean>> {
    /**
     * Holds a ContactsParticipateView. Its activity is checked for finishing before the list is
     * set.
     */
    public final ContactsParticipateView presenter;

    public ContactsParticipateSubscriber(ContactsParticipateView presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Shows the whole exception string, which includes the class name and not only the
        // message.
        AppUtils.showToast(e.toString());
    }

    @Override
    public void onNext(List<ContactParticipateBean> list) {
        if (!presenter.activity.isFinishing()) {
            presenter.activity.setContactsParticipate(list);
        }
    }
}
