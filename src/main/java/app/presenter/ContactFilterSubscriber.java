/*
 * Stores the contact filter options from a server reply in the JSON file cache under
 * "CONTACT_FILTER_FILE". Nothing is shown on screen, and an error leaves the cached file
 * untouched.
 */
package app.presenter;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.ContactFilterBean;

import app.util.JsonFileUtils;
import rx.Subscriber;

public class ContactFilterSubscriber extends Subscriber<ContactFilterBean> {
    public ContactFilterSubscriber(FragmentListPresenter customerPresenter) {
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(ContactFilterBean data) {
        JsonFileUtils.saveJson(MyApplication.mContext, data, "CONTACT_FILTER_FILE");
    }
}
