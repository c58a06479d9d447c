/*
 * Hands each course page from the stream to the fragment, inside a DialogSubscriber built with the
 * given activity.
 */
package app.ui.listener2;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.MyCourseBean;
import com.calvilor.foxsaasapp.ui.fragment.MyCourseFragment;

import app.network.rx.DialogSubscriber;

public class MyCourseSubscriber extends DialogSubscriber {
  public final MyCourseFragment.CoursePresenter holder;

  public MyCourseSubscriber(MyCourseFragment.CoursePresenter holder, Activity context) {
    super(context, "");
    this.holder = holder;
  }

  @Override
  public void onNext(Object o) {
    final MyCourseBean content = (MyCourseBean) o;
    // If the fragment's activity is finishing, the result is dropped instead of updating its
    // views.
    if (!holder.fragment.mContext.isFinishing()) {
      holder.fragment.setMyCourse(content);
    }
  }
}
