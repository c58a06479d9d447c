/*
 * This is one of three debounced listeners here that all call SalesRecordDetailActivity.onClick;
 * the debouncing base class drops a repeat tap made before the first one is handled.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.SalesRecordDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.SalesRecordDetailActivity_ViewBinding;

/**
 * Forwards the click on R.id.tv_more_operate to SalesRecordDetailActivity.onClick, which tells the
 * views apart by id.
 */
public class SalesRecordDetailMoreOperateClickListener extends DebouncingOnClickListener {
    /**
     * The view binding passed to the constructor is not kept; only the activity is needed to
     * forward.
     */
    public final SalesRecordDetailActivity activity;

    public SalesRecordDetailMoreOperateClickListener(SalesRecordDetailActivity_ViewBinding binding, SalesRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
