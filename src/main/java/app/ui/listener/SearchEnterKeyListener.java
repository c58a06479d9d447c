/*
 * On Enter in the company search field, hides the soft keyboard and schedules message 1 on the
 * activity's handler after INTERVAL ms. Any pending message 1 is removed first, so repeated Enter
 * presses leave one message, timed from the last press.
 */
package app.ui.listener;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calvilor.foxsaasapp.ui.activity.SelectCompanyActivity;

public class SearchEnterKeyListener implements View.OnKeyListener {
    private final SelectCompanyActivity activity;

    public SearchEnterKeyListener(SelectCompanyActivity selectCompanyActivity) {
        this.activity = selectCompanyActivity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The key action is not checked, so both the down and the up event of one press run
            // this branch and reschedule.
            case KeyEvent.KEYCODE_ENTER:
                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // getCurrentFocus returns null when no view has focus, so this needs a focused
                // view.
                manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (activity.mHandler.hasMessages(1)) {
                    // Removing the pending message restarts the delay instead of queuing a second
                    // message.
                    activity.mHandler.removeMessages(1);
                }
                activity.mHandler.sendEmptyMessageDelayed(1, SelectCompanyActivity.INTERVAL);
                break;
            default:
                break;
        }
        // Returning false lets the view handle the key as well.
        return false;
    }
}
