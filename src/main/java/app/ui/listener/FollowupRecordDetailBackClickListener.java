/*
 * Relays a debounced click to the follow-up record detail screen. Butterknife's
 * DebouncingOnClickListener shares one enabled flag across its instances, so a second tap on any
 * debounced view is dropped until the main thread resets that flag.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity_ViewBinding;

/**
 * Forwards the click on R.id.iv_title_bar_back to FollowupRecordDetailActivity.onClick, which
 * tells the views apart by id.
 */
public class FollowupRecordDetailBackClickListener extends DebouncingOnClickListener {
    public final FollowupRecordDetailActivity activity;

    public FollowupRecordDetailBackClickListener(FollowupRecordDetailActivity_ViewBinding binding, FollowupRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
