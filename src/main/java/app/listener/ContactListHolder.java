/*
 * Gives ContactListClickListener a reassignable reference to the ContactListAdapter it drives.
 */
package app.listener;

import com.calvilor.foxsaasapp.adapter.ContactListAdapter;

public class ContactListHolder {
    public ContactListAdapter adapter;

    public ContactListHolder(ContactListAdapter adapter) {
        this.adapter = adapter;
    }
}
