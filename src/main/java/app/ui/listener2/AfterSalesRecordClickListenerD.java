/*
 * Sends debounced clicks from one bound view of the after-sales record add/edit screen to the
 * fragment's shared onClick method.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.AddEditAfterSalesRecordFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditAfterSalesRecordFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AfterSalesRecordClickListenerD extends DebouncingOnClickListener {
    public AfterSalesRecordClickListenerD(AddEditAfterSalesRecordFragment_ViewBinding binding, AddEditAfterSalesRecordFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * The fragment that handles the click. The clicked view is passed along so onClick can tell
     * which view was tapped.
     */
    public final AddEditAfterSalesRecordFragment fragment;
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}
