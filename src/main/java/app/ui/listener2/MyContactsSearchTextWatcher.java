/*
 * Keeps the contacts search box and the fragment in step on every edit. Only afterTextChanged
 * acts: it shows the clear icon while the box has text, hides it when empty, and copies the text
 * into mKeyword. No search starts here.
 */
package app.ui.listener2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.MyContactsFragment;

public class MyContactsSearchTextWatcher implements TextWatcher {
    public final MyContactsFragment fragment;
    
    public MyContactsSearchTextWatcher(MyContactsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
    
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
    
    @Override
    public void afterTextChanged(Editable editable) {
        // The check reads the fragment's EditText rather than the editable argument. For example,
        // deleting the last character gives an empty string, so the icon becomes GONE.
        if (TextUtils.isEmpty(fragment.mEtSearchContact.getText().toString())) {
            fragment.mIvClearInput.setVisibility(View.GONE);
        } else {
            fragment.mIvClearInput.setVisibility(View.VISIBLE);
        }
        // mKeyword always mirrors the box's current text, including an empty string after
        // clearing. Other code that searches must read it from there.
        MyContactsFragment fragment = this.fragment;
        fragment.mKeyword = fragment.mEtSearchContact.getText().toString();
    }
}
