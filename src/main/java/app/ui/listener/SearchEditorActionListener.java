/*
 * Runs a contact search when the keyboard's search action fires on SearchContactActivity. It trims
 * the input, reports two statistics events, the second carrying the search text, and then calls
 * searchContact.
 */
package app.ui.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.StatsReporter;
import com.calvilor.foxsaasapp.ui.activity.SearchContactActivity;

import java.util.HashMap;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchContactActivity activity;

    public SearchEditorActionListener(SearchContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH is consumed by returning true; every other action returns false,
        // so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Input that trims to an empty string is still reported and searched.
            String searchContactValue = activity.mEtSearchInput.getText().toString().trim();
            StatsReporter.reportOperation("clSearch_SearchPage", null);
            HashMap<String, String> typeMap = new HashMap<>();
            typeMap.put("searchValue", searchContactValue);
            StatsReporter.reportOperation("searchValue", typeMap);
            activity.searchContact(searchContactValue);
            return true;
        }
        return false;
    }
}
