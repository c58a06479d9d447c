/*
 * Passes a debounced tap to AfterSalesRecordsFragment.onClick, whose handler acts on the view that
 * was pressed.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.fragment.AfterSalesRecordsFragment;
import com.calvilor.foxsaasapp.ui.fragment.AfterSalesRecordsFragment_ViewBinding;

public class AfterSalesRecordsClearInputClickListener extends DebouncingOnClickListener {
    public final AfterSalesRecordsFragment fragment;
    
    public AfterSalesRecordsClearInputClickListener(AfterSalesRecordsFragment_ViewBinding viewBinding, AfterSalesRecordsFragment fragment) {
        // This explicit no-argument super() is the same call Java would insert without it.
        super();
        this.fragment = fragment;
    }
    
    /**
     * Reached only for taps the debouncing base accepts; the view goes to the fragment as
     * received.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
