/*
 * Routes clicks on views of the after-sales record add/edit fragment to that fragment's own
 * onClick. The ButterKnife debouncing base class decides which taps reach doClick.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.AddEditAfterSalesRecordFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditAfterSalesRecordFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AfterSalesRecordClickListener extends DebouncingOnClickListener {
    public AfterSalesRecordClickListener(AddEditAfterSalesRecordFragment_ViewBinding binding, AddEditAfterSalesRecordFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * The fragment that receives every forwarded click. It is set once in the constructor and
     * never replaced.
     */
    public final AddEditAfterSalesRecordFragment fragment;
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}
