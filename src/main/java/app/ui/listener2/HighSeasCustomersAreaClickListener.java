/*
 * Subclasses ButterKnife's debouncing listener, so quick repeat taps are dropped. Each click that
 * remains is passed unchanged to the fragment.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.HighSeasCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.HighSeasCustomersFragment_ViewBinding;

/**
 * Forwards the click on R.id.tv_commend_area to HighSeasCustomersFragment.onClick, which tells the
 * views apart by id.
 */
public class HighSeasCustomersAreaClickListener extends DebouncingOnClickListener {
    public final HighSeasCustomersFragment fragment;

    /**
     * The binding argument is not kept; the fragment is the only state this listener holds.
     */
    public HighSeasCustomersAreaClickListener(HighSeasCustomersFragment_ViewBinding binding, HighSeasCustomersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
