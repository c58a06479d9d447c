/*
 * Callbacks a contact-list screen offers to ContactsPresenter: a first, a refreshed and an
 * appended ContactListBean page, closing a tag window with a string, and a list of strings.
 */
package app.mvp.view;

import app.presenter.ContactsPresenter;

import com.calvilor.foxsaasapp.model.ContactListBean;

import java.util.List;

public interface ContactListView extends PresenterView<ContactsPresenter> {
    void showContactList(ContactListBean contactListBean);

    void closeTagWindow(String telWatch);

    void onContactListLoadMore(ContactListBean contactListBean);

    void onContactListRefresh(ContactListBean contactListBean);

    void showDecoratorOfData(List<String> data);
}
