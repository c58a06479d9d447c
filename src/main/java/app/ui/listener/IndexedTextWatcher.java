package app.ui.listener;

import app.crm.listener.SimpleTextWatcher;

public class IndexedTextWatcher extends SimpleTextWatcher {
  public final ContactsEditorPhoneAdapter owner;
  public final int index;

  public IndexedTextWatcher(ContactsEditorPhoneAdapter owner, int index) {
    this.owner = owner;
    this.index = index;
  }

  @Override
  public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
    // Writes into an existing slot, so items must already hold an entry at index.
    this.owner.items.set(this.index,sequence.toString());
  }
}
