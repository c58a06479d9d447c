/*
 * Starts a contract-order search when Enter is pressed in the search box. It hides the keyboard,
 * takes the current text as the keyword, drops any earlier filter map and reloads the list.
 */
package app.ui.listener2;

import android.view.KeyEvent;
import android.view.View;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.ui.fragment.ContractOrderFragment;

import java.util.HashMap;

public class ContractOrderSearchKeyListener implements View.OnKeyListener {

    public final ContractOrderFragment fragment;

    public ContractOrderSearchKeyListener(ContractOrderFragment contractOrderFragment) {
        fragment = contractOrderFragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only the down event of Enter triggers the search.
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            AppUtils.hideKeyboard(fragment.mContext);
            fragment.mKeyword = fragment.mEtSearch.getText().toString();
            // Replacing the map clears all filters, so an Enter search runs on the keyword alone.
            fragment.mFilterMap = new HashMap<>();
            fragment.getListData(true, false);
        }
        // Returning false leaves the key event unconsumed, so the text field still handles it
        // normally.
        return false;
    }
}
