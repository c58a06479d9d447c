/*
 * Opens the course detail screen when a course in the free-course list is tapped. The adapter
 * passes the course id in, and the id travels to the new activity as an intent extra.
 */
package app.ui.listener2;

import android.content.Intent;

import com.calvilor.foxsaasapp.ui.activity.CourseDetailActivity;
import com.calvilor.foxsaasapp.ui.fragment.FreeCourseFragment;

public class FreeCourseItemListener implements FreeCourseFragment.OnCourseClickListener {

    public final FreeCourseFragment.CourseAdapter host;

    public FreeCourseItemListener(FreeCourseFragment.CourseAdapter courseAdapter) {
        host = courseAdapter;
    }

    @Override
    public void startCourseDetail(String courseId) {
        // The intent's context is the activity held by the fragment's static presenter, but the
        // fragment is what starts it.
        Intent intent = new Intent(FreeCourseFragment.mPresenter.activity, CourseDetailActivity.class);
        // The detail activity reads the id under the key "CourseId".
        intent.putExtra("CourseId", courseId);
        host.fragment.startActivity(intent);
    }
}
