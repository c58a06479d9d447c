/*
 * When Enter is released in the search field, hides the soft keyboard and sends a map holding only
 * the typed keyword through the popup's CustomerPresenter.
 */
package app.ui.popup2;

import android.view.KeyEvent;
import android.view.View;

import java.util.Map;

import app.util.AppUtils;
import app.util.StringUtils;

public class CustomerSearchKeyListener implements View.OnKeyListener {
  public final CustomerPopup popup;
  public final CustomerPopup.CustomerPresenter presenter;

  public CustomerSearchKeyListener(CustomerPopup popup, CustomerPopup.CustomerPresenter presenter) {
    this.popup = popup;
    this.presenter = presenter;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
    // Searching only on ACTION_UP sends one request per key press; returning false leaves the key
    // to the field's own handling.
    if (keyCode == KeyEvent.KEYCODE_ENTER) {
      if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
      AppUtils.hideSoftInput(CustomerPopup.getActivity(popup));
        Map<String, String> params = StringUtils.newMap("keyword",
            CustomerPopup.getSearchInput(popup).getText().toString());
        presenter.search(params);
      }
    }
    return false;
  }
}
