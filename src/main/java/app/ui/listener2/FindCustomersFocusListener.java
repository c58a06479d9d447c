/*
 * Watches focus on the find-customers search box and takes focus away again as soon as it arrives
 * whenever the fragment's isMember check returns false.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.FindCustomersFragment;

public class FindCustomersFocusListener implements View.OnFocusChangeListener {
    public final FindCustomersFragment fragment;

    public FindCustomersFocusListener(FindCustomersFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !this.fragment.isMember("该")) {
            this.fragment.mEt_commend_search.clearFocus();
        }
    }
}
