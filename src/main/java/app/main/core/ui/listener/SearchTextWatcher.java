package app.main.core.ui.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;

/**
 * Shows the clear icon of the home search box only while it holds text; the search itself runs
 * on Enter.
 */
public class SearchTextWatcher implements TextWatcher {
    public final CommendFragment fragment;

    public SearchTextWatcher(CommendFragment fragment) {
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
        if (TextUtils.isEmpty(fragment.mEt_commend_search.getText().toString())) {
            fragment.mIv_clear_input.setVisibility(View.GONE);
        } else {
            fragment.mIv_clear_input.setVisibility(View.VISIBLE);
        }
    }
}
