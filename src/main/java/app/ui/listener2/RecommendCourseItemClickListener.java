/*
 * Opens the course detail screen for the course bound to one recommended course row, passing its
 * course id as an extra and starting the activity from the adapter's fragment.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.SpecialCourseBean;
import com.calvilor.foxsaasapp.ui.activity.CourseDetailActivity;
import com.calvilor.foxsaasapp.ui.fragment.RecommendCourseFragment;

public class RecommendCourseItemClickListener implements View.OnClickListener {
  public final RecommendCourseFragment.CourseAdapter owner;
  /**
   * Row data captured when the listener was made, so each row opens its own course.
   */
  public final SpecialCourseBean.PageInfoBean.ListBean bean;

  public RecommendCourseItemClickListener(RecommendCourseFragment.CourseAdapter owner,
                                          SpecialCourseBean.PageInfoBean.ListBean bean) {
    this.owner = owner;
    this.bean = bean;
  }

  @Override public void onClick(View view) {
    // The context is the activity held by RecommendCourseFragment's static presenter, which must
    // be set before a click.
    Intent intent2Courses = new Intent(RecommendCourseFragment.mPresenter.activity, CourseDetailActivity.class);
    // The key is the literal string CourseId, so the detail screen must read the id under that
    // same key.
    intent2Courses.putExtra("CourseId", bean.getCourseId());
    owner.fragment.startActivity(intent2Courses);
  }
}
