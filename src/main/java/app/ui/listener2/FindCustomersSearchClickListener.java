/*
 * Handles one debounced click on the find-customers screen. DebouncingOnClickListener filters
 * repeat taps, then doClick forwards the view to FindCustomersFragment.onClick.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.FindCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.FindCustomersFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class FindCustomersSearchClickListener extends DebouncingOnClickListener {
    public final FindCustomersFragment fragment;

    public FindCustomersSearchClickListener(FindCustomersFragment_ViewBinding findCustomersFragment_ViewBinding, FindCustomersFragment findCustomersFragment) {
        this.fragment = findCustomersFragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment's shared onClick does the search handling; this class only routes the view.
        this.fragment.onClick(view);
    }
}
