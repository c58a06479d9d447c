/*
 * Runs a contact search on My Contacts when Enter is pressed in the search field: it hides the
 * keyboard, stores the field text as the fragment's keyword and reloads the list.
 */
package app.ui.listener2;

import android.view.KeyEvent;
import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.MyContactsFragment;

import app.util.AppUtils;

public class MyContactsKeyListener implements View.OnKeyListener {
    public final MyContactsFragment fragment;

    public MyContactsKeyListener(MyContactsFragment myContactsFragment) {
        this.fragment = myContactsFragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Matching only ACTION_DOWN runs the search once per Enter press instead of on both
        // key-down and key-up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            AppUtils.hideKeyboard(this.fragment.mContext);
            this.fragment.mKeyword = this.fragment.mEtSearchContact.getText().toString();
            this.fragment.getListData(true, false);
        }
        // Returning false leaves the event unconsumed for further handling.
        return false;
    }
}
