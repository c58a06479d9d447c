package app.main.core.ui.listener;

import android.widget.Toast;

import com.andsync.xpermission.XPermissionUtils;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.SaveContactBean;
import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui.listener2.SaveContactsTask;
import app.util.AppUtils;

/**
 * Saves the contacts selected on the commend page to the address book once the contacts
 * permission is granted. The inserts run on a background executor, and the fragment's saveDone
 * reports the result on the main thread.
 */
public class ContactPermissionCallback implements XPermissionUtils.OnPermissionListener, Runnable {
    public final CommendFragment fragment;

    public ContactPermissionCallback(CommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted() {
        fragment.mDialogInterface.dismiss();
        fragment.mLoadingDialog.showMessage(fragment.mCommendPresenter.activity.getString(R.string.save_contact_ing));
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this);
        executor.shutdown();
    }

    @Override
    public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
        Toast.makeText(fragment.mCommendPresenter.activity, "获取权限失败", Toast.LENGTH_SHORT).show();
        if (alwaysDenied) {
            AppUtils.showAlert(fragment.mCommendPresenter.activity, "读写联系人");
        }
    }

    /** Saves the selected contacts as SaveContactsTask does; numbers already in the address book are repeats. */
    @Override
    public void run() {
        List<SaveContactBean> addBeans = new ArrayList<>();
        int repeatCount = SaveContactsTask.save(fragment.mCommendPresenter.activity.getContentResolver(), fragment.mContactList, addBeans);
        fragment.saveDone(repeatCount, addBeans);
    }
}
