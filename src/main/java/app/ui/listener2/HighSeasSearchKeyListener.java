/*
 * Starts a public-pool customer search when Enter is pressed in the search field. It hides the
 * keyboard, stores the text as the keyword and reloads the list.
 */
package app.ui.listener2;

import android.view.KeyEvent;
import android.view.View;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.ui.fragment.HighSeasCustomersFragment;

public class HighSeasSearchKeyListener implements View.OnKeyListener {

    public final HighSeasCustomersFragment fragment;

    public HighSeasSearchKeyListener(HighSeasCustomersFragment highSeasCustomersFragment) {
        fragment = highSeasCustomersFragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only the down event of Enter triggers the search.
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            AppUtils.hideKeyboard(fragment.mContext);
            fragment.mKeyword = fragment.mEtSearchCustomers.getText().toString();
            fragment.getListData(true, false);
        }
        // Returning false leaves the event unconsumed, so the EditText still processes the key.
        return false;
    }
}
