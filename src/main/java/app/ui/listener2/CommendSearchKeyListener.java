/*
 * Runs a search when Enter is pressed in the commend search field: it hides the keyboard, reads
 * the typed text and passes it to the client fragment's searchResource.
 */
package app.ui.listener2;

import app.util.AppUtils;
import android.view.KeyEvent;
import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;

public class CommendSearchKeyListener implements View.OnKeyListener {
  public final CommendFragment fragment;

  public CommendSearchKeyListener(CommendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    // Checking for ACTION_DOWN stops one key press from searching twice, once on the down event
    // and once on the up event.
    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
      AppUtils.hideKeyboard(this.fragment.mContext);
      String keyword = this.fragment.mEt_commend_search.getText().toString();
      this.fragment.mClientFragment.searchResource(keyword);
    }

    // Returning false leaves the key event unconsumed, so other handling still receives it.
    return false;
  }
}
