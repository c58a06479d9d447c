/*
 * Reacts to the permission request of the find-customers screen. On grant it closes the confirm
 * dialog, shows a loading dialog and saves the fragment's contact list on a background thread
 * through SaveContactsTask. On denial it shows a short toast and, when toSettings is true, also an
 * alert through AppUtils.showAlert.
 */
package app.ui.listener2;

import app.util.AppUtils;
import android.widget.Toast;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.fragment.FindCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.MainBaseFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui.dialog2.loading.LoadingDialog;

public class ContactPermissionCallback implements com.andsync.xpermission.XPermissionUtils.OnPermissionListener {
    public final FindCustomersFragment fragment;

    public ContactPermissionCallback(FindCustomersFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override // com.andsync.xpermission.XPermissionUtils.OnPermissionListener
    public void onPermissionGranted() {
        // mDialogInterface is the dialog that FindCustomersSaveConfirmListener stores on the
        // fragment before calling saveToContact.
        this.fragment.mDialogInterface.dismiss();
        this.fragment.mLoadingDialog = new LoadingDialog(this.fragment.mCommendPresenter.activity);
        this.fragment.mLoadingDialog.showMessage(this.fragment.mCommendPresenter.activity.getString(R.string.save_contact_ing));
        // A new single-thread executor runs exactly one SaveContactsTask; shutdown lets that task
        // finish and then ends the thread, so no executor is kept around.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new SaveContactsTask(this));
        executor.shutdown();
    }

    @Override // com.andsync.xpermission.XPermissionUtils.OnPermissionListener
    public void onPermissionDenied(String[] strings, boolean toSettings) {
        Toast.makeText(MainBaseFragment.mPresenter.getMainActivity(), "获取权限失败", 0).show();
        if (toSettings) {
            AppUtils.showAlert(MainBaseFragment.mPresenter.getMainActivity(), "读写联系人");
        }
    }
}
