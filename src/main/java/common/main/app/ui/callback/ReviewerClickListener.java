package common.main.app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AddWorkSummaryActivity;
import com.calvilor.foxsaasapp.ui.activity.AddWorkSummaryActivity_ViewBinding;

/**
 * Forwards the click on R.id.tv_reviewer to AddWorkSummaryActivity.onClick, which tells the views
 * apart by id.
 */
public class ReviewerClickListener extends DebouncingOnClickListener {
    public final AddWorkSummaryActivity activity;

    public ReviewerClickListener(AddWorkSummaryActivity_ViewBinding binding, AddWorkSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
