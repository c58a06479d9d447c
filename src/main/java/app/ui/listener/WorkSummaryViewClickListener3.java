package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.WorkSummaryDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.WorkSummaryDetailActivity_ViewBinding;

import b.a.b_2;

public class WorkSummaryViewClickListener3 extends b_2 {
    public final WorkSummaryDetailActivity activity;

    public WorkSummaryViewClickListener3(WorkSummaryDetailActivity_ViewBinding binding, WorkSummaryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
