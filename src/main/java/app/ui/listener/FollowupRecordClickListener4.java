package app.ui.listener;

import android.view.View;

import b.a.b_2;
import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity_ViewBinding;

/**
 * Forwards clicks to FollowupRecordDetailActivity.onClick. The binding target passed in is not
 * used.
 */
public class FollowupRecordClickListener4 extends b_2 {
    public final FollowupRecordDetailActivity activity;

    public FollowupRecordClickListener4(FollowupRecordDetailActivity_ViewBinding target, FollowupRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
