package common.mobile.app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calvilor.foxsaasapp.ui.activity.SelectCompanyActivity;

/**
 * Searches companies once typing has paused for INTERVAL: each edit drops the pending search and
 * posts a new one.
 */
public class SearchTextWatcher implements TextWatcher {
    public final SelectCompanyActivity activity;

    public SearchTextWatcher(SelectCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.mHandler.removeMessages(SelectCompanyActivity.MESSAGE_SEARCH);
        activity.mHandler.sendEmptyMessageDelayed(SelectCompanyActivity.MESSAGE_SEARCH, SelectCompanyActivity.INTERVAL);
    }
}
