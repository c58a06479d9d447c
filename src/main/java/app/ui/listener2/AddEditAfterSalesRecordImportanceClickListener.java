/*
 * Sends a tap through Butter Knife's debouncing base to AddEditAfterSalesRecordFragment.onClick.
 * The base filters rapid repeat taps, so the fragment's handler runs once per accepted tap and
 * decides what it does.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.AddEditAfterSalesRecordFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditAfterSalesRecordFragment_ViewBinding;

public class AddEditAfterSalesRecordImportanceClickListener extends DebouncingOnClickListener {
    public final AddEditAfterSalesRecordFragment fragment;

    public AddEditAfterSalesRecordImportanceClickListener(AddEditAfterSalesRecordFragment_ViewBinding target, AddEditAfterSalesRecordFragment fragment2) {
        this.fragment = fragment2;
    }

    /**
     * doClick is the hook the debouncing base calls for a tap it accepts. The received view goes
     * straight to the fragment, unchanged.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View p0) {
        this.fragment.onClick(p0);
    }
}
