/*
 * Starts a new sales opportunity search when Enter is pressed in the search box, using the box's
 * current text as the keyword and clearing any filters chosen earlier.
 */
package app.ui.listener2;

import app.util.AppUtils;
import android.view.KeyEvent;
import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.SalesOpportunityFragment;

import java.util.HashMap;

public class SalesOpportunitySearchKeyListener implements View.OnKeyListener {
    public final SalesOpportunityFragment fragment;

    public SalesOpportunitySearchKeyListener(SalesOpportunityFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter hides the keyboard and searches with the typed keyword
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        AppUtils.hideKeyboard(this.fragment.mContext);
        this.fragment.mKeyword = this.fragment.mEtSearch.getText().toString();
        // A fresh empty map discards the previously chosen filters before the list is reloaded.
        this.fragment.mFilterMap = new HashMap<>();
        this.fragment.getListData(true, false);
        // Returns false even after handling, so the key event is not consumed and still reaches
        // the view and any later handlers.
        return false;
    }
}
