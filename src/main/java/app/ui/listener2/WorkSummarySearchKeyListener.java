/*
 * On an Enter key-down in the work summary search box, hides the keyboard, stores the typed text
 * as mKeyword and reloads the list with getListData(true, false); any other key or action is
 * ignored.
 */
package app.ui.listener2;

import app.util.AppUtils;
import android.view.KeyEvent;
import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.WorkSummaryFragment;

public class WorkSummarySearchKeyListener implements View.OnKeyListener {
    public final WorkSummaryFragment fragment;

    public WorkSummarySearchKeyListener(WorkSummaryFragment fragment2) {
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
        this.fragment.getListData(true, false);
        // Returns false even after handling, so the event is not consumed and still reaches the
        // view and any later handlers.
        return false;
    }
}
