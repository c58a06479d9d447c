package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddWorkSummaryActivity;
import com.calvilor.foxsaasapp.ui.activity.AddWorkSummaryActivity_ViewBinding;

import b.a.b_2;

/**
 * Forwards the bound view's click to the activity's onClick; the binding argument is not kept.
 */
public class WorkSummaryClickListener2 extends b_2 {
    public final AddWorkSummaryActivity activity;

    public WorkSummaryClickListener2(AddWorkSummaryActivity_ViewBinding unused, AddWorkSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        activity.onClick(v);
    }
}
