/*
 * List adapter that shows each item, a String, as a phone number in an et_phone EditText and
 * attaches an IndexedTextWatcher for the row's position. bindItem keeps one watcher per EditText
 * by storing it in the view's tag under R.id.et_phone.
 */
package app.ui.listener;

import android.content.Context;
import android.widget.EditText;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewHolder;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.activity.ContactsEditorActivity;

import java.util.List;

public class ContactsEditorPhoneAdapter extends BaseListAdapter {
    public ContactsEditorPhoneAdapter(ContactsEditorActivity activity, Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, Object object, int wrapperPos) {
        EditText editText = (EditText) viewHolder.findView(R.id.et_phone);
        // A recycled row still carries the watcher from its earlier position; removing it before
        // setText stops that watcher from seeing this row's text.
        Object oldWatcher = editText.getTag(R.id.et_phone);
        if (oldWatcher instanceof IndexedTextWatcher) {
            editText.removeTextChangedListener((IndexedTextWatcher) oldWatcher);
        }
        viewHolder.setText(R.id.et_phone, (String) object);
        IndexedTextWatcher watcher = new IndexedTextWatcher(this, wrapperPos);
        // The new watcher is added only after setText, so filling the field does not fire it.
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_phone, watcher);
    }
}
