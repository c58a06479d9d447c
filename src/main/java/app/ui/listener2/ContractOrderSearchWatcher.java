/*
 * Keeps the contract-order search box in step with the fragment as the user types. It shows or
 * hides the clear-input icon and mirrors the text into mKeyword. It does not reload the list,
 * which the Enter key listener does.
 */
package app.ui.listener2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.ContractOrderFragment;

public class ContractOrderSearchWatcher implements TextWatcher {

    public final ContractOrderFragment fragment;

    public ContractOrderSearchWatcher(ContractOrderFragment contractOrderFragment) {
        fragment = contractOrderFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text hides the clear icon entirely (GONE), and any text makes it visible.
        if (TextUtils.isEmpty(fragment.mEtSearch.getText().toString())) {
            fragment.mIvClearInput.setVisibility(View.GONE);
        } else {
            fragment.mIvClearInput.setVisibility(View.VISIBLE);
        }
        // The keyword is updated on every edit, so a later list load, for example after a
        // sales-type pick, uses whatever is in the box.
        fragment.mKeyword = fragment.mEtSearch.getText().toString();
    }
}
