/*
 * Opens the course detail screen for the tapped course, sending its id under the extra key
 * "CourseId" with the fragment's mContext as the intent's context.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.MyCourseBean;
import com.calvilor.foxsaasapp.ui.activity.CourseDetailActivity;
import com.calvilor.foxsaasapp.ui.fragment.MyCourseFragment;

public class CourseItemClickListener implements View.OnClickListener {
  public final MyCourseFragment.CourseAdapter holder;
  public final MyCourseBean.PageInfoBean.ListBean item;

  public CourseItemClickListener(MyCourseFragment.CourseAdapter holder, MyCourseBean.PageInfoBean.ListBean item) {
    this.holder = holder;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(holder.fragment.mContext, CourseDetailActivity.class);
    intent.putExtra("CourseId", item.getCourseId());
    // Plain startActivity is used, so no result comes back to the fragment when the detail screen
    // closes.
    holder.fragment.startActivity(intent);
  }
}
