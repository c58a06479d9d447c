/*
 * Relays debounced refresh taps on the after-sales records screen to the same fragment onClick as
 * the other click listener.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.AfterSalesRecordsFragment;
import com.calvilor.foxsaasapp.ui.fragment.AfterSalesRecordsFragment_ViewBinding;

public class AfterSalesRecordsRefreshListener extends DebouncingOnClickListener {
    public final AfterSalesRecordsFragment fragment;

    public AfterSalesRecordsRefreshListener(AfterSalesRecordsFragment_ViewBinding target, AfterSalesRecordsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment tells the actions apart by the view it receives, since both listeners call the
     * same method.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
