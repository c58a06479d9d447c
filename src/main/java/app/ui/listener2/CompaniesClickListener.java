/*
 * Passes clicks on a bound view of the companies screen to CompaniesFragment.onClick once the
 * debouncing base class has dropped rapid repeats.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.CompaniesFragment;
import com.calvilor.foxsaasapp.ui.fragment.CompaniesFragment_ViewBinding;

public class CompaniesClickListener extends DebouncingOnClickListener {
    /**
     * Fragment that handles the click, fixed at construction.
     */
    public final CompaniesFragment fragment;

    public CompaniesClickListener(CompaniesFragment_ViewBinding target, CompaniesFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View p0) {
        this.fragment.onClick(p0);
    }
}
