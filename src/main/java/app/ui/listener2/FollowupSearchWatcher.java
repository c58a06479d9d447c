/*
 * Keeps the follow-up search box in step with its text: the clear button is visible only while
 * there is text, and each edit copies the text into mKeyword.
 */
package app.ui.listener2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordFragment;

public class FollowupSearchWatcher implements TextWatcher {
  public final FollowupRecordFragment fragment;

  public FollowupSearchWatcher(FollowupRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  /**
   * No search starts here; the text is only stored, and the field is read rather than the Editable
   * passed in.
   */
  @Override
  public void afterTextChanged(Editable s) {
    if (TextUtils.isEmpty(fragment.mEtSearch.getText().toString())) {
      fragment.mIvClearInput.setVisibility(View.GONE);
    } else {
      fragment.mIvClearInput.setVisibility(View.VISIBLE);
    }
    fragment.mKeyword = fragment.mEtSearch.getText().toString();
  }
}
