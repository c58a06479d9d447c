package app.ui.listener2;

import app.util.AppUtils;
import android.view.KeyEvent;
import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.MyCustomersFragment;

public class MyCustomersSearchKeyListener implements View.OnKeyListener {
  public final MyCustomersFragment fragment;

  public MyCustomersSearchKeyListener(MyCustomersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Enter searches with the current text. Key action is not checked, so both down and up events
    // match.
    if (keyCode == KeyEvent.KEYCODE_ENTER) {
      AppUtils.hideKeyboard(fragment.mContext);
      fragment.mKeyword = fragment.mEtSearchCustomers.getText().toString();
      fragment.getListData(true, false);
    }
    // Returns false so the event still reaches the view's default handling.
    return false;
  }
}
