package app.ui.listener;

import android.widget.Toast;

import com.andsync.xpermission.XPermissionUtils;
import com.calvilor.foxsaasapp.model.SaveContactBean;
import com.calvilor.foxsaasapp.ui.activity.ContactsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui.listener2.SaveContactsTask;
import app.util.AppUtils;

/**
 * Saves the contacts selected on the contacts page to the address book once the contacts
 * permission is granted. The inserts run on a background executor, and ContactsSaveDoneRunnable
 * reports the result on the main thread.
 */
public class ContactPermissionCallback implements XPermissionUtils.OnPermissionListener, Runnable {
    public final ContactsActivity activity;

    public ContactPermissionCallback(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this);
        executor.shutdown();
    }

    @Override
    public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
        Toast.makeText(activity, "获取权限失败", Toast.LENGTH_SHORT).show();
        if (alwaysDenied) {
            AppUtils.showAlert(activity, "读写联系人");
        }
    }

    /** Saves the selected contacts as SaveContactsTask does; numbers already in the address book are repeats. */
    @Override
    public void run() {
        List<SaveContactBean> addBeans = new ArrayList<>();
        int repeatCount = SaveContactsTask.save(activity.getContentResolver(), activity.mContactList, addBeans);
        activity.runOnUiThread(new ContactsSaveDoneRunnable(activity, repeatCount, addBeans));
    }
}
