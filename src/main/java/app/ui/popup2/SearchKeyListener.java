/*
 * Key listener on the search field that hides the keyboard and runs an opportunity search for the
 * popup's customer when Enter is pressed.
 */
package app.ui.popup2;

import app.util.AppUtils;
import android.view.KeyEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class SearchKeyListener implements View.OnKeyListener {
    public final OpportunitySelectPopup.OpportunitySearcher searchPresenter;
    public final OpportunitySelectPopup popup;

    public SearchKeyListener(OpportunitySelectPopup popup, OpportunitySelectPopup.OpportunitySearcher searchPresenter) {
        this.popup = popup;
        this.searchPresenter = searchPresenter;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter counts, so one press sends one search rather than two.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            AppUtils.hideKeyboard(OpportunitySelectPopup.getActivity(popup));
            // Despite its name, this variable holds the typed keyword, which is sent as is without
            // trimming.
            final String customerName = OpportunitySelectPopup.getSearchEdit(popup).getText().toString();
            Map<String, String> params = new HashMap<>();
            params.put("customerId", OpportunitySelectPopup.getCustomerId(popup));
            params.put("keyword", customerName);
            searchPresenter.searchOpportunities(params);
        }
        // Returning false leaves the event unconsumed, so the field still handles the key itself.
        return false;
    }
}
