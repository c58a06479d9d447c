/*
 * Sends a tap, once Butter Knife's DebouncingOnClickListener accepts it, to
 * AfterSalesRecordsFragment.onClick, and the fragment's handler chooses what happens for that
 * view.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.AfterSalesRecordsFragment;
import com.calvilor.foxsaasapp.ui.fragment.AfterSalesRecordsFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AfterSalesRecordsSearchTypeClickListener extends DebouncingOnClickListener {
    public final AfterSalesRecordsFragment fragment;

    public AfterSalesRecordsSearchTypeClickListener(AfterSalesRecordsFragment_ViewBinding afterSalesRecordsFragment_ViewBinding, AfterSalesRecordsFragment afterSalesRecordsFragment) {
        this.fragment = afterSalesRecordsFragment;
    }

    /**
     * Rapid repeat taps are dropped by the base before this hook runs, so the fragment handles
     * each accepted tap once.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
