/*
 * Butter Knife debounced click listener that passes each accepted click to the sales record detail
 * fragment's onClick. Clicks too close to a handled one are dropped, and the view binding argument
 * is not stored.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.fragment.SalesRecordDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.SalesRecordDetailFragment_ViewBinding;

public class SalesRecordDetailClickListener extends DebouncingOnClickListener {
    public final SalesRecordDetailFragment fragment;
    
    public SalesRecordDetailClickListener(SalesRecordDetailFragment_ViewBinding viewBinding, SalesRecordDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
