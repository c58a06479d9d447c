/*
 * Runs a keyword search on the after-sales records list when Enter is released in the search
 * field: it hides the keyboard, copies the field text into the fragment's keyword and reloads the
 * list.
 */
package app.ui.listener2;

import android.view.KeyEvent;
import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.AfterSalesRecordsFragment;

import app.util.AppUtils;

public class AfterSalesRecordsKeyListener implements View.OnKeyListener {
    public final AfterSalesRecordsFragment fragment;

    public AfterSalesRecordsKeyListener(AfterSalesRecordsFragment afterSalesRecordsFragment) {
        this.fragment = afterSalesRecordsFragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            AppUtils.hideKeyboard(this.fragment.mContext);
            this.fragment.mKeyword = this.fragment.mEtSearch.getText().toString();
            this.fragment.getListData(true, false);
        }
        // Returning false leaves the key event unconsumed, so other handling of the same key still
        // runs.
        return false;
    }
}
