/*
 * Relays a debounced click to FollowupRecordDetailActivity.onClick. The same method also receives
 * clicks from the back, more-operate and review listeners here, so each click is told apart only
 * by the view passed along.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity_ViewBinding;

/**
 * Forwards clicks to FollowupRecordDetailActivity.onClick. The binding target passed in is not
 * used.
 */
public class FollowupRecordDetailEditClickListener extends DebouncingOnClickListener {
    public final FollowupRecordDetailActivity activity;

    public FollowupRecordDetailEditClickListener(FollowupRecordDetailActivity_ViewBinding target, FollowupRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
