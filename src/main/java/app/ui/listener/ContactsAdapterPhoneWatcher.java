/*
 * Text watcher for one phone row of ContactsEditorPhoneAdapterB. On every change it writes the
 * field's full current text into adapter.items at the row position fixed at construction, so the
 * list follows typing.
 */
package app.ui.listener;

import app.crm.listener.SimpleTextWatcher;

public class ContactsAdapterPhoneWatcher extends SimpleTextWatcher {
    public final ContactsEditorPhoneAdapterB adapter;
    public final int position;

    public ContactsAdapterPhoneWatcher(ContactsEditorPhoneAdapterB adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onTextChanged(CharSequence input, int start, int before, int count) {
        // position must be within items, or set throws IndexOutOfBoundsException.
        adapter.items.set(position, input.toString());
    }
}
