package app.ui.listener2;

import android.view.KeyEvent;
import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.PotentialCustomersFragment;

import app.util.AppUtils;

/**
 * Enter in the potential-customer search box searches with the current text from page 1.
 */
public class PotentialCustomersSearchKeyListener implements View.OnKeyListener {
    public final PotentialCustomersFragment fragment;

    public PotentialCustomersSearchKeyListener(PotentialCustomersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the down event of Enter matches, so one press searches once.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            AppUtils.hideKeyboard(fragment.mContext);
            fragment.mKeyword = fragment.mEtSearchCustomers.getText().toString();
            fragment.mPage = 1;
            fragment.getPotentialClient(true, false);
        }
        // Returns false so the event still reaches the view's default handling.
        return false;
    }
}
