/*
 * Forwards each debounced click on the sales record detail screen to the activity's onClick, so
 * rapid repeat taps are filtered out first.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.SalesRecordDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.SalesRecordDetailActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SalesRecordClickListener extends DebouncingOnClickListener {
    public final SalesRecordDetailActivity activity;

    public SalesRecordClickListener(SalesRecordDetailActivity_ViewBinding binder, SalesRecordDetailActivity target) {
        activity = target;
    }

    /**
     * Called by the debouncing base class in place of onClick; the tapped view is passed on
     * unchanged.
     */
    @Override public void doClick(View view) {
        activity.onClick(view);
    }
}
