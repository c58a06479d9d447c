/*
 * Shows the popup's clear button only while the search field holds text.
 */
package app.ui.popup2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

public class SearchTextWatcher implements TextWatcher {
    public final ImageView clearButton;
    public final OpportunitySelectPopup popup;

    public SearchTextWatcher(OpportunitySelectPopup popup, ImageView clearButton) {
        this.popup = popup;
        this.clearButton = clearButton;
    }

    /**
     * Unused callbacks that TextWatcher requires.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field through the popup rather than s; the constructor attaches this watcher
        // to that same field.
        if (TextUtils.isEmpty(OpportunitySelectPopup.getSearchEdit(popup).getText().toString())) {
            // GONE rather than INVISIBLE, so the button gives up its space while hidden.
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }
}
