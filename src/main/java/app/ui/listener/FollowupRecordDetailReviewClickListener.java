/*
 * Delivers a debounced tap, with the view attached, to FollowupRecordDetailActivity.onClick. Any
 * change to what the tap does belongs in that activity method, since this class only holds the
 * activity and forwards the call.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity_ViewBinding;

/**
 * Forwards the click on R.id.tv_review to FollowupRecordDetailActivity.onClick, which tells the
 * views apart by id.
 */
public class FollowupRecordDetailReviewClickListener extends DebouncingOnClickListener {
    public final FollowupRecordDetailActivity activity;

    public FollowupRecordDetailReviewClickListener(FollowupRecordDetailActivity_ViewBinding binding, FollowupRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
