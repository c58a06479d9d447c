package app.main.core.ui.listener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.SaveContactBean;
import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;

import java.util.List;

import app.util.ToastUtil;

/**
 * Reports on the main thread how saving the selected contacts to the address book went: a count
 * toast, leaving select mode, sending the ids of the saved contacts and closing the loading dialog.
 */
public class SaveDoneRunnable implements Runnable {
    public final CommendFragment fragment;
    /* Number of contacts that were already in the address book. */
    public final int repeatCount;
    public final List<SaveContactBean> addedList;

    public SaveDoneRunnable(CommendFragment fragment, int repeatCount, List<SaveContactBean> addedList) {
        this.fragment = fragment;
        this.repeatCount = repeatCount;
        this.addedList = addedList;
    }

    @Override
    public void run() {
        // The string resources hold the letters N and X as placeholders for the counts.
        if (repeatCount == 0) {
            ToastUtil.showToast(MyApplication.mContext.getString(R.string.save_to_address_book_success_all)
                    .replace("N", "" + fragment.mContactList.size()), 0);
        } else {
            ToastUtil.showToast(MyApplication.mContext.getString(R.string.save_to_address_book_success)
                    .replace("N", "" + (fragment.mContactList.size() - repeatCount))
                    .replace("X", "" + repeatCount), 0);
        }
        fragment.cancelSelectMode();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < addedList.size(); i++) {
            if (i > 0) {
                ids.append(",");
            }
            ids.append(addedList.get(i).getId());
        }
        fragment.mCommendPresenter.saveToContacts(ids.toString());
        fragment.mLoadingDialog.dialog.dismiss();
    }
}
