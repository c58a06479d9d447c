package common.mobile.app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;
import com.calvilor.foxsaasapp.ui.fragment.CommendFragment_ViewBinding;

/**
 * Forwards the click on R.id.iv_clear_input to CommendFragment.onClick, which tells the views
 * apart by id.
 */
public class ClearInputClickListener extends DebouncingOnClickListener {
    public final CommendFragment fragment;

    public ClearInputClickListener(CommendFragment_ViewBinding binding, CommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
