/*
 * List adapter that binds each String item to an et_phone EditText and edits the item list in
 * place through a ContactsAdapterPhoneWatcher per row. The current watcher is kept in the view's
 * tag under R.id.et_phone so the next bind can remove it.
 */
package app.ui.listener;

import android.content.Context;
import android.widget.EditText;

import app.crm.listener.SimpleTextWatcher;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewHolder;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.activity.ContactsEditorActivity;

import java.util.List;

public class ContactsEditorPhoneAdapterB extends BaseListAdapter {
    public ContactsEditorPhoneAdapterB(ContactsEditorActivity activity, Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void bindItem(ViewHolder holder, Object item, int position) {
        final EditText editText = (EditText) holder.findView(R.id.et_phone);
        Object oldWatcher = editText.getTag(R.id.et_phone);
        // Example: a row reused from position 0 for position 3 would, without this removal, have
        // setText copy position 3's number into items[0].
        if (oldWatcher instanceof SimpleTextWatcher) {
            editText.removeTextChangedListener((SimpleTextWatcher) oldWatcher);
        }
        holder.setText(R.id.et_phone, (String) item);
        SimpleTextWatcher watcher = new ContactsAdapterPhoneWatcher(this, position);
        // Attached after setText so binding the number does not write it back into the list.
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_phone, watcher);
    }
}
