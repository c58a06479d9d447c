/*
 * Debounced click handler that passes each click DebouncingOnClickListener allows to the course
 * detail activity's onClick, which branches on the clicked view.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.CourseDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CourseDetailActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class CourseDetailClickListener extends DebouncingOnClickListener {
    public final CourseDetailActivity activity;

    public CourseDetailClickListener(CourseDetailActivity_ViewBinding unused, CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
