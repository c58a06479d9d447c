/*
 * Starts a search when Enter is pressed. It hides the soft keyboard, resets paging to the first
 * page, and queues the current text on the activity's handler.
 */
package app.ui.listener;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calvilor.foxsaasapp.ui.activity.SearchActivity;

public class SearchKeyListener implements View.OnKeyListener {
  public final SearchActivity activity;

  public SearchKeyListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_ENTER) {
      InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(activity.mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      // Key down and key up both reach this branch. Removing the pending message 1 first means the
      // second event only reschedules, so a single query with the latest text is queued.
      if (activity.mHandler.hasMessages(1)) {
        activity.mHandler.removeMessages(1);
      }
      // A new search key starts a fresh result list, so paging goes back to 1.
      activity.mPage = 1;
      activity.mSearchKey = activity.mEditText.getText().toString();
      activity.mHandler.sendEmptyMessageDelayed(1, SearchActivity.INTERVAL);
    }
    // Returning false lets the key event continue to default handling.
    return false;
  }
}
