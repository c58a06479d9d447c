/*
 * After every edit to the contact popup's search input, this hides or shows the clear button
 * depending on whether the input is empty. The two earlier TextWatcher callbacks do nothing.
 */
package app.ui.popup2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the clear button only while the search input has text.
 */
public class ContactPopupSearchTextWatcher implements TextWatcher {
    public final ContactPopup owner;
    /**
     * The button whose visibility is toggled; this class does not touch its click handling.
     */
    public final ImageView clearButton;

    public ContactPopupSearchTextWatcher(ContactPopup owner, ImageView clearButton) {
        this.owner = owner;
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checks the input field's current text rather than s.
        if (TextUtils.isEmpty(ContactPopup.getSearchInput(owner).getText().toString())) {
            // GONE rather than INVISIBLE, so the button gives up its layout space while the input
            // is empty.
            clearButton.setVisibility(View.GONE);
        } else {
            // Any text, even a single space, counts as non-empty for TextUtils.isEmpty, so the
            // button shows.
            clearButton.setVisibility(View.VISIBLE);
        }
    }
}
