/*
 * Sends an edited contact to the update endpoint and hands the String produced by
 * BaseBeanDataMapper to the caller's subscriber.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.ContactsEditorData;

import java.util.Map;

import app.util.ApiParams;
import rx.Subscriber;

public class ContactsUpdatePresenter extends BasePresenter {

    public void updateContacts(Subscriber<String> subscriber, ContactsEditorData editorData) {
        // No userId is put in this method; the parameters come from buildUserParams alone.
        Map<String, Object> params = ApiParams.buildUserParams(editorData);
        subscribe(api.getContactsUpdate(params).map(new BaseBeanDataMapper<String>()), subscriber);
    }

}
