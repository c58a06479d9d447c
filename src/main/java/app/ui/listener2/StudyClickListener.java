/*
 * Uses Butter Knife's debouncing base class, so only a click that gets past it calls the course
 * fragment's onViewClicked, and no view is passed along.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.CourseIntroductionFragment;
import com.calvilor.foxsaasapp.ui.fragment.CourseIntroductionFragment_ViewBinding;

/**
 * Forwards the click on R.id.course_introduction_study to
 * CourseIntroductionFragment.onViewClicked.
 */
public class StudyClickListener extends DebouncingOnClickListener {
    public final CourseIntroductionFragment fragment;

    /**
     * The binding argument is dropped; only the fragment reference is kept.
     */
    public StudyClickListener(CourseIntroductionFragment_ViewBinding binding, CourseIntroductionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not forwarded, so onViewClicked cannot tell which view was pressed.
        fragment.onViewClicked();
    }
}
