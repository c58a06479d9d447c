/*
 * When the watched view gains focus, this takes focus away from the search field and moves the
 * context to position 3; losing focus does nothing.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;

public class CommendFocusChangeListener implements View.OnFocusChangeListener {
  public final CommendFragment fragment;

  public CommendFocusChangeListener(CommendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if (hasFocus) {
      this.fragment.mEt_commend_search.clearFocus();
      this.fragment.mContext.setPosition(3);
    }

  }
}
