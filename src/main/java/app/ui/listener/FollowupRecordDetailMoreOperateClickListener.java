/*
 * Routes a debounced tap into FollowupRecordDetailActivity.onClick. The listener keeps only the
 * activity reference, set once in the constructor, and adds no logic beyond passing the view on,
 * so any change in behaviour belongs in that activity method.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity_ViewBinding;

/**
 * Forwards the click on R.id.tv_more_operate to FollowupRecordDetailActivity.onClick, which tells
 * the views apart by id.
 */
public class FollowupRecordDetailMoreOperateClickListener extends DebouncingOnClickListener {
    public final FollowupRecordDetailActivity activity;

    public FollowupRecordDetailMoreOperateClickListener(FollowupRecordDetailActivity_ViewBinding binding, FollowupRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
