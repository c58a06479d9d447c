package app.ui.listener;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import com.andsync.xpermission.XPermissionUtils;
import com.calvilor.foxsaasapp.model.SaveContactBean;
import com.calvilor.foxsaasapp.ui.activity.ContactsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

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
        Executors.newSingleThreadExecutor().execute(this);
    }

    @Override
    public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
        Toast.makeText(activity, "获取权限失败", Toast.LENGTH_SHORT).show();
        if (alwaysDenied) {
            AppUtils.showAlert(activity, "读写联系人");
        }
    }

    /**
     * A number already in the address book counts as a repeat and is left alone; every other
     * contact becomes a new raw contact with name, mobile, email and organization rows.
     */
    @Override
    public void run() {
        List<SaveContactBean> addBeans = new ArrayList<>();
        ContentResolver resolver = activity.getContentResolver();
        int repeatCount = 0;
        for (int i = 0; i < activity.mContactList.size(); i++) {
            SaveContactBean contact = activity.mContactList.get(i);
            String number = contact.getNumber();
            Cursor cursor = resolver.query(Uri.parse("content://com.android.contacts/data/phones/filter/" + number), new String[]{"display_name"}, null, null, null);
            if (cursor.moveToFirst()) {
                repeatCount++;
            } else {
                ContentValues values = new ContentValues();
                long contactId = ContentUris.parseId(resolver.insert(Uri.parse("content://com.android.contacts/raw_contacts"), values));
                Uri dataUri = Uri.parse("content://com.android.contacts/data");
                values.put("raw_contact_id", Long.valueOf(contactId));
                values.put("mimetype", "vnd.android.cursor.item/name");
                values.put("data2", contact.getName());
                values.put("data1", contact.getName());
                resolver.insert(dataUri, values);
                values.clear();
                values.put("raw_contact_id", Long.valueOf(contactId));
                values.put("mimetype", "vnd.android.cursor.item/phone_v2");
                values.put("data2", "2");
                values.put("data1", number);
                resolver.insert(dataUri, values);
                values.clear();
                values.put("raw_contact_id", Long.valueOf(contactId));
                values.put("mimetype", "vnd.android.cursor.item/email_v2");
                values.put("data2", "1");
                values.put("data1", contact.getEmail());
                resolver.insert(dataUri, values);
                values.clear();
                values.put("raw_contact_id", Long.valueOf(contactId));
                values.put("mimetype", "vnd.android.cursor.item/organization");
                values.put("data4", contact.getPosition());
                values.put("data1", contact.getCompany());
                resolver.insert(dataUri, values);
                values.clear();
                addBeans.add(contact);
            }
            cursor.close();
        }
        activity.runOnUiThread(new ContactsSaveDoneRunnable(activity, repeatCount, addBeans));
    }
}
