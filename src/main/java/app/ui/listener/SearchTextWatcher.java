/*
 * Debounces search typing. Every text change cancels the queued message 1 and schedules a new one
 * INTERVAL later, with page 1 and the current text.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calvilor.foxsaasapp.ui.activity.SearchActivity;

public class SearchTextWatcher implements TextWatcher {
  public final SearchActivity activity;

  public SearchTextWatcher(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // For example, typing a then b quickly schedules a search for a, then cancels it and schedules
    // one for ab, so only ab fires.
    if (activity.mHandler.hasMessages(1)) {
      activity.mHandler.removeMessages(1);
    }
    activity.mPage=1;
    activity.mSearchKey = editable.toString();
    activity.mHandler.sendEmptyMessageDelayed(1, SearchActivity.INTERVAL);
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }
}
