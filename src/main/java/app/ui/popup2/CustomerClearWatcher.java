/*
 * Keeps the customer popup's clear icon in step with its search field: after each text change it
 * hides the icon for empty text and shows it otherwise.
 */
package app.ui.popup2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

public class CustomerClearWatcher implements TextWatcher {
  public final CustomerPopup popup;
  public final ImageView clearButton;

  public CustomerClearWatcher(CustomerPopup popup, ImageView clearButton) {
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
    String content = CustomerPopup.getSearchInput(popup).getText().toString();
    // TextUtils.isEmpty covers null and "", so the icon hides again after the clear button calls
    // setText("").
    if (TextUtils.isEmpty(content)) {
      clearButton.setVisibility(View.GONE);
    } else {
      clearButton.setVisibility(View.VISIBLE);
    }
  }
}
