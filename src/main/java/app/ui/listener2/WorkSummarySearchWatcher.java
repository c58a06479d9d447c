/*
 * Keeps the work summary search box's clear icon and stored keyword in step with its text: the
 * icon shows only while there is text, and mKeyword is updated after every edit without starting a
 * search.
 */
package app.ui.listener2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.calvilor.foxsaasapp.ui.fragment.WorkSummaryFragment;

public class WorkSummarySearchWatcher implements TextWatcher {
    public final WorkSummaryFragment fragment;

    public WorkSummarySearchWatcher(WorkSummaryFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(this.fragment.mEtSearch.getText().toString())) {
            // 8 is View.GONE and 0 below is View.VISIBLE, so an empty box hides the clear icon and
            // takes it out of the layout.
            this.fragment.mIvClearInput.setVisibility(8);
        } else {
            this.fragment.mIvClearInput.setVisibility(0);
        }
        this.fragment.mKeyword = this.fragment.mEtSearch.getText().toString();
    }
}
