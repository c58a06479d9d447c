package app.ui.listener2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.PotentialCustomersFragment;

/**
 * Shows the clear icon only while the search box holds text and keeps mKeyword in step; the
 * list reloads on Enter.
 */
public class SearchTextWatcher implements TextWatcher {
    public final PotentialCustomersFragment fragment;

    public SearchTextWatcher(PotentialCustomersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(fragment.mEtSearchCustomers.getText().toString())) {
            fragment.mIvClearInput.setVisibility(View.GONE);
        } else {
            fragment.mIvClearInput.setVisibility(View.VISIBLE);
        }
        fragment.mKeyword = fragment.mEtSearchCustomers.getText().toString();
    }
}
