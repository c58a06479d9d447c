/*
 * Keeps the public-pool customer search field and the fragment in step while typing. It shows the
 * clear-input icon only when there is text and copies the text into mKeyword. The list is reloaded
 * only when Enter is pressed.
 */
package app.ui.listener2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.HighSeasCustomersFragment;

public class HighSeasSearchWatcher implements TextWatcher {

    public final HighSeasCustomersFragment fragment;

    public HighSeasSearchWatcher(HighSeasCustomersFragment highSeasCustomersFragment) {
        fragment = highSeasCustomersFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An empty field hides the clear icon with GONE, so it takes no layout space, and any text
        // shows it.
        if (TextUtils.isEmpty(fragment.mEtSearchCustomers.getText().toString())) {
            fragment.mIvClearInput.setVisibility(View.GONE);
        } else {
            fragment.mIvClearInput.setVisibility(View.VISIBLE);
        }
        // Copying on every change means a later list load uses the latest text even if Enter was
        // never pressed.
        fragment.mKeyword = fragment.mEtSearchCustomers.getText().toString();
    }
}
