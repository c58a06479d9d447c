/*
 * Keeps the after-sales records search field and the fragment in step. After every edit it shows
 * the clear icon only when there is text, and it copies the text into the fragment's keyword
 * without reloading the list.
 */
package app.ui.listener2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.AfterSalesRecordsFragment;

public class AfterSalesRecordsSearchWatcher implements TextWatcher {
    public final AfterSalesRecordsFragment fragment;

    public AfterSalesRecordsSearchWatcher(AfterSalesRecordsFragment afterSalesRecordsFragment) {
        this.fragment = afterSalesRecordsFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text hides the clear icon with GONE, so the icon takes no layout space; any text,
        // even a single space, makes it visible.
        if (TextUtils.isEmpty(this.fragment.mEtSearch.getText().toString())) {
            this.fragment.mIvClearInput.setVisibility(View.GONE);
        } else {
            this.fragment.mIvClearInput.setVisibility(View.VISIBLE);
        }
        this.fragment.mKeyword = this.fragment.mEtSearch.getText().toString();
    }

    /**
     * Only afterTextChanged does any work; this callback and the next stay empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
