/*
 * Like the other Me listeners in this package, this hands clicks to MeFragment's single
 * onViewClicked method. The listener keeps no state apart from the fragment.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.MeFragment;
import com.calvilor.foxsaasapp.ui.fragment.MeFragment_ViewBinding;

/**
 * Debounced click forwarder: each click goes to MeFragment.onViewClicked with the clicked view.
 */
public class MeDepartmentManagementClickListener extends DebouncingOnClickListener {
    public final MeFragment fragment;

    /**
     * target is ignored; fragment2 receives every forwarded click.
     */
    public MeDepartmentManagementClickListener(MeFragment_ViewBinding target, MeFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View p0) {
        this.fragment.onViewClicked(p0);
    }
}
