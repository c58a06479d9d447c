package app.mobile.client.ui.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.calvilor.foxsaasapp.ui.fragment.FindCustomersFragment;

/**
 * Watches the find-customers search box. A search starts from the search button; clearing the box
 * shows the unfiltered customer list again.
 */
public class FindCustomersSearchWatcher implements TextWatcher {
    public final FindCustomersFragment fragment;

    public FindCustomersSearchWatcher(FindCustomersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(fragment.mEt_commend_search.getText().toString())) {
            fragment.mClientFragment.searchResource("");
        }
    }
}
