/*
 * Runs a follow-up record search when Enter is pressed in the search box.
 */
package app.ui.listener2;

import android.view.KeyEvent;
import android.view.View;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordFragment;

public class SearchKeyListener implements View.OnKeyListener {
    public final FollowupRecordFragment fragment;

    public SearchKeyListener(FollowupRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter triggers, so one press searches once: it hides the
        // keyboard, stores the typed keyword, then reloads with getListData(true, false).
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            AppUtils.hideKeyboard(fragment.mContext);
            fragment.mKeyword = fragment.mEtSearch.getText().toString();
            fragment.getListData(true, false);
            // Returning false leaves the event unconsumed, so other handlers still receive it.
            return false;
        }
        return false;
    }
}
