/*
 * Forwards debounced clicks from a bound view of the report detail fragment to the fragment's
 * onClick, passing the view so the fragment sees which one was tapped.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.ReportDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.ReportDetailFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ReportDetailClickListenerB extends DebouncingOnClickListener {
    public ReportDetailClickListenerB(ReportDetailFragment_ViewBinding binding, ReportDetailFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * The fragment receiving each click. It is final and set only in the constructor.
     */
    public final ReportDetailFragment fragment;
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}
