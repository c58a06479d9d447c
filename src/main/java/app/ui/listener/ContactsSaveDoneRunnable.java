package app.ui.listener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.SaveContactBean;
import com.calvilor.foxsaasapp.ui.activity.ContactsActivity;

import java.util.List;

import app.util.AppUtils;

/**
 * Reports on the main thread how saving the selected contacts to the address book went: a count
 * toast, leaving select mode and sending the ids of the saved contacts.
 */
public class ContactsSaveDoneRunnable implements Runnable {
    public final ContactsActivity activity;
    /* Number of contacts that were already in the address book. */
    public final int repeatCount;
    public final List<SaveContactBean> addedList;

    public ContactsSaveDoneRunnable(ContactsActivity activity, int repeatCount, List<SaveContactBean> addedList) {
        this.activity = activity;
        this.repeatCount = repeatCount;
        this.addedList = addedList;
    }

    @Override
    public void run() {
        // The string resources hold the letters N and X as placeholders for the counts.
        if (repeatCount == 0) {
            AppUtils.showToast(MyApplication.mContext.getString(R.string.save_to_address_book_success_all)
                    .replace("N", "" + activity.mContactList.size()));
        } else {
            AppUtils.showToast(MyApplication.mContext.getString(R.string.save_to_address_book_success)
                    .replace("N", "" + (activity.mContactList.size() - repeatCount))
                    .replace("X", "" + repeatCount));
        }
        activity.cancelSelectMode();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < addedList.size(); i++) {
            if (i > 0) {
                ids.append(",");
            }
            ids.append(addedList.get(i).getId());
        }
        activity.mContactListPresenter.saveToContacts(ids.toString());
    }
}
