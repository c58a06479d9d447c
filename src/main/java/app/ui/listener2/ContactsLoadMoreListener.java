/*
 * Asks the fragment's presenter for another page of contacts when the list reaches its end;
 * pull-to-refresh does nothing here.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.ContactsFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ContactsLoadMoreListener implements XRecyclerView.LoadingListener {
    public final ContactsFragment fragment;

    public ContactsLoadMoreListener(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // mPage is sent as a string and is not advanced by this listener.
        fragment.mPresenter.loadContacts(String.valueOf(fragment.mPage), fragment.mSearchKey);
    }
}
