/*
 * Runs a contact search when Enter is pressed in the popup's search field. It hides the keyboard,
 * puts the popup's customer id and the typed text into a parameter map, and hands the map to the
 * presenter.
 */
package app.ui.popup2;

import android.view.KeyEvent;
import android.view.View;

import java.util.HashMap;

import app.util.AppUtils;

public class ContactPopupSearchKeyListener implements View.OnKeyListener {
    public final ContactPopup owner;
    public final ContactPopup.ContactPresenter callback;

    public ContactPopupSearchKeyListener(ContactPopup owner, ContactPopup.ContactPresenter callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter triggers, so one press searches once.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            AppUtils.hideKeyboard(ContactPopup.getActivity(owner));
            String search = ContactPopup.getSearchInput(owner).getText().toString();
            HashMap<String, String> headerParams = new HashMap<>();
            headerParams.put("customerId", ContactPopup.getCustomerId(owner));
            headerParams.put("keyword", search);
            callback.search(headerParams);
        }
        // Returning false leaves the event unconsumed.
        return false;
    }
}
