/*
 * Shows or hides the contract popup's clear icon after each text change, judged by whether the
 * search field is empty; it reads the field through ContractSelectPopup.getSearchInput.
 */
package app.ui.popup2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

public class ClearButtonWatcher implements TextWatcher {
  public final ContractSelectPopup popup;
  public final ImageView clearButton;

  public ClearButtonWatcher(ContractSelectPopup popup, ImageView clearButton) {
    this.popup = popup;
    this.clearButton = clearButton;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable editable) {
    String content = ContractSelectPopup.getSearchInput(popup).getText().toString();
    // TextUtils.isEmpty treats null and "" alike, so the icon hides again after the clear button
    // calls setText("").
    if (TextUtils.isEmpty(content)) {
      clearButton.setVisibility(View.GONE);
    } else {
      clearButton.setVisibility(View.VISIBLE);
    }
  }
}
