/*
 * List adapter for contact tag items, built with no initial data and the given item layout id.
 * Each bound item is cast to String, so any data set later must hold strings.
 */
package app.ui.listener;

import android.content.Context;

import com.calvilor.foxsaasapp.ui.activity.ContactsDetailActivity;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewHolder;

public class ContactsTagAdapter extends BaseListAdapter {
    public ContactsTagAdapter(ContactsDetailActivity contactsDetailActivity, Context activity, int id_contacts_tag_item) {
        super(activity, null, id_contacts_tag_item);
    }

    @Override
    public void bindItem(ViewHolder holder, Object item, int position) {
        String tag = (String) item;
    }
}
