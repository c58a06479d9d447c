package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.CourseDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CourseDetailActivity_ViewBinding;

/**
 * Forwards the click on R.id.course_detail_ivBack to CourseDetailActivity.onClick, which tells the
 * views apart by id.
 */
public class CourseDetailBackClickListener extends DebouncingOnClickListener {
    public final CourseDetailActivity activity;

    public CourseDetailBackClickListener(CourseDetailActivity_ViewBinding binding, CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
