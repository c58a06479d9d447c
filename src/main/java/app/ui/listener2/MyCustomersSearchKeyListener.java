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
    // Enter searches with the current text. Only the key-down event matches, so one press searches
    // once.
    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
      AppUtils.hideKeyboard(fragment.mContext);
      fragment.mKeyword = fragment.mEtSearchCustomers.getText().toString();
      fragment.getListData(true, false);
    }
    // Returns false so the event still reaches the view's default handling.
    return false;
  }
}
