/*
 * Binds each contact row on the contacts detail screen: it fills name, position and mobile, hides
 * the mobile field when it is empty, and gives the whole row a call click listener that carries
 * that row's contact.
 */
package app.ui.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.ContactsBean;
import com.calvilor.foxsaasapp.ui.activity.ContactsDetailActivity;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewHolder;

public class ContactsListAdapter extends BaseListAdapter {
    public final ContactsDetailActivity.HeaderHolder header;

    public ContactsListAdapter(ContactsDetailActivity.HeaderHolder header, Context context, int layoutResId) {
        super(context, null, layoutResId);
        this.header = header;
    }

    @Override public void bindItem(ViewHolder viewHolder, Object object, int position) {
        ContactsBean data = (ContactsBean) object;
        viewHolder.setText(R.id.tv_name, data.name);
        // Concatenating with an empty string turns any position value into text, so a null
        // position shows as "null" instead of throwing.
        viewHolder.setText(R.id.tv_position, "" + data.position);
        viewHolder.setText(R.id.tv_mobile, data.mobile);
        // TextUtils.isEmpty is true for both null and "", so either hides the mobile view; the
        // else branch sets VISIBLE again so a row bound a second time does not keep an earlier
        // GONE.
        if (TextUtils.isEmpty(data.mobile)) {
            viewHolder.setVisibility2(R.id.tv_mobile, View.GONE);
        }
        else {
            viewHolder.setVisibility2(R.id.tv_mobile, View.VISIBLE);
        }
        // A new listener on each bind ties the row's click to the contact bound at that moment.
        ContactCallClickListener listener = new ContactCallClickListener(this, data);
        viewHolder.rootView.setOnClickListener(listener);
    }
}
