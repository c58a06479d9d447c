/*
 * Saves contacts to the phone's address book: run reads the find-customers fragment's
 * mContactList, calls save, and hands the repeat count and the newly added contacts to saveDone.
 * save looks up each number through the contacts provider's phone filter and, when nothing
 * matches, creates a raw contact with name, phone, email and organization data rows. saveDone runs
 * on whatever thread runs this task, which is a background thread when ContactPermissionCallback
 * starts it.
 */
package app.ui.listener2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.calvilor.foxsaasapp.model.SaveContactBean;
import com.calvilor.foxsaasapp.ui.fragment.FindCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.MainBaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger;

public class SaveContactsTask implements Runnable {
    /**
     * Callback whose fragment supplies the contact list and receives the result.
     */
    public final ContactPermissionCallback owner;

    public SaveContactsTask(ContactPermissionCallback owner2) {
        this.owner = owner2;
    }

    @Override
    public void run() {
        List<SaveContactBean> addBeans = new ArrayList<>();
        ContentResolver resolver = MainBaseFragment.mPresenter.getMainActivity().getContentResolver();
        int repeatCount = save(resolver, this.owner.fragment.mContactList, addBeans);
        this.owner.fragment.saveDone(repeatCount, addBeans);
    }

    /**
     * Writes the contacts into the address book and adds those written to addBeans; answers how
     * many were repeats. The other address-book saves (collected contacts, recommended leads) use
     * it too.
     */
    public static int save(ContentResolver resolver, List<SaveContactBean> contacts, List<SaveContactBean> addBeans) {
        // Example: three contacts where only the second number is already stored give a return of
        // 1 and add the first and third to addBeans.
        int repeatCount = 0;
        for (int i = 0; i < contacts.size(); i++) {
            SaveContactBean contact = contacts.get(i);
            String name = contact.getName();
            String number = contact.getNumber();
            String email = contact.getEmail();
            String company = contact.getCompany();
            String title = contact.getPosition();
            // Numbers already in the phone's contacts are counted as repeats; the rest become new raw contacts
            Cursor cursor = resolver.query(Uri.parse("content://com.android.contacts/data/phones/filter/" + number), new String[]{"display_name"}, null, null, null);
            if (cursor.moveToFirst()) {
                Logger.log(new StringBuilder("name=").append(cursor.getString(0)).toString());
                repeatCount++;
            } else {
                Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
                ContentValues values = new ContentValues();
                // Inserting empty values creates a bare raw contact; the id parsed from the
                // returned URI links each data row below to it.
                long contactId = ContentUris.parseId(resolver.insert(uri, values));
                Uri uri2 = Uri.parse("content://com.android.contacts/data");
                values.put("raw_contact_id", Long.valueOf(contactId));
                values.put("mimetype", "vnd.android.cursor.item/name");
                values.put("data2", name);
                values.put("data1", name);
                resolver.insert(uri2, values);
                // values is reused, so it is cleared after each insert to keep one row's columns
                // out of the next.
                values.clear();
                values.put("raw_contact_id", Long.valueOf(contactId));
                values.put("mimetype", "vnd.android.cursor.item/phone_v2");
                // In phone and email rows, data1 holds the value and data2 the type code,
                // following the contacts provider's column layout.
                values.put("data2", "2");
                values.put("data1", number);
                resolver.insert(uri2, values);
                values.clear();
                values.put("raw_contact_id", Long.valueOf(contactId));
                values.put("mimetype", "vnd.android.cursor.item/email_v2");
                values.put("data2", "1");
                values.put("data1", email);
                resolver.insert(uri2, values);
                values.clear();
                values.put("raw_contact_id", Long.valueOf(contactId));
                values.put("mimetype", "vnd.android.cursor.item/organization");
                // In organization rows, data1 holds the company and data4 the job title.
                values.put("data4", title);
                values.put("data1", company);
                resolver.insert(uri2, values);
                values.clear();
                // Only contacts that were actually written are added, so addBeans plus repeatCount
                // together account for every entry in contacts.
                addBeans.add(contact);
            }
            cursor.close();
        }
        return repeatCount;
    }
}
