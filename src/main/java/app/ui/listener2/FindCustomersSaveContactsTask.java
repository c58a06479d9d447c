/*
 * Finishes a save-to-address-book run on the find customers screen. It shows a full or partial
 * success toast, leaves select mode, joins the ids of the given contacts into one comma-separated
 * string for the customer list presenter to save, and then closes the loading dialog.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.SaveContactBean;
import com.calvilor.foxsaasapp.ui.fragment.FindCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.MainBaseFragment;

import java.util.List;

import app.presenter.CustomerListPresenter;
import app.util.AppUtils;

public class FindCustomersSaveContactsTask implements Runnable {
    public final FindCustomersFragment fragment;
    /* Number of contacts that could not be saved. */
    public final int position;
    public final List contactList;

    public FindCustomersSaveContactsTask(FindCustomersFragment findCustomersFragment, int i, List list) {
        this.fragment = findCustomersFragment;
        this.position = i;
        this.contactList = list;
    }

    @Override
    public void run() {
        if (this.position == 0) {
            // With zero failures the all-success text is used, and N becomes the size of the
            // fragment's contact list; replace swaps every N, so the resource text must use that
            // letter only as the placeholder.
            AppUtils.showToast(MyApplication.mContext.getString(R.string.save_to_address_book_success_all)
                    .replace("N", "" + this.fragment.mContactList.size()));
        } else {
            // N is the number saved and X the number that failed; for example, 10 contacts with 3
            // failures give N = 7 and X = 3.
            AppUtils.showToast(MyApplication.mContext.getString(R.string.save_to_address_book_success)
                    .replace("N", "" + (this.fragment.mContactList.size() - this.position)).replace("X", "" + this.position));
        }
        this.fragment.cancelSelectMode();
        StringBuffer buffer = new StringBuffer();
        // The ids come from the list passed to the constructor, while the counts above come from
        // the fragment's mContactList.
        for (int i = 0; i < this.contactList.size(); i++) {
            buffer.append(((SaveContactBean) this.contactList.get(i)).getId());
            buffer.append(",");
        }
        // Drop the trailing comma
        StringBuffer ids = buffer.length() > 0 ? buffer.deleteCharAt(buffer.length() - 1) : buffer;
        // An empty contact list leaves the buffer empty, so an empty id string is sent.
        new CustomerListPresenter(MainBaseFragment.mPresenter.getMainActivity()).saveToContacts(ids.toString());
        // The dialog closes only after the save request has been issued.
        this.fragment.mLoadingDialog.dialog.dismiss();
    }
}
