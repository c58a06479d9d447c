/*
 * When Enter is released, hides the keyboard and reruns the contract search with the typed keyword
 * and the popup's customerId, through the presenter the popup built.
 */
package app.ui.popup2;

import android.view.KeyEvent;
import android.view.View;

import java.util.Map;

import app.util.AppUtils;
import app.util.StringUtils;

/**
 * @function 弹窗Popup的EditText监听类
 */

public class ContractSelectSearchKeyListener implements View.OnKeyListener {
  public final ContractSelectPopup popup;
  public final ContractSelectPopup.ContractPresenter presenter;

  public ContractSelectSearchKeyListener(ContractSelectPopup popup, ContractSelectPopup.ContractPresenter presenter) {
    this.popup = popup;
    this.presenter = presenter;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
    // Checking ACTION_UP means one key press sends one request instead of one for the press and
    // one for the release.
    if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
      AppUtils.hideSoftInput(ContractSelectPopup.getActivity(popup));
      Map<String, String> params = StringUtils.newMap("keyword",
          ContractSelectPopup.getSearchInput(popup).getText().toString());
      params.put("customerId", ContractSelectPopup.getCustomerId(popup));
      presenter.search(params);
    }
    // Returning false leaves the key event to the field's own handling.
    return false;
  }
}
