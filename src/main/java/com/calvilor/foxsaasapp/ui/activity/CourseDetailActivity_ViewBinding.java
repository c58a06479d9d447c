/*
 * Butter Knife binding for CourseDetailActivity. The constructor looks up each view by id in
 * source, stores it in the activity's public fields, and attaches click listeners to the play and
 * back icons; unbind undoes all of this. Each lookup is a required one, so a layout missing any of
 * these ids fails at construction instead of leaving a null field.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.CourseDetailBackClickListener;
import app.ui.listener.CourseDetailClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value marks the binding as live.
   */
  public CourseDetailActivity target;

  /**
   * Kept so unbind can detach the play icon's listener.
   */
  public View ivPlayView;

  /**
   * Kept so unbind can detach the back icon's listener.
   */
  public View ivBackView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.course_detail_player, "field 'mVideoPlayer'", StandardGSYVideoPlayer.class);
    // The play icon is both a field and a click target, so it is fetched as a plain View first and
    // then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.course_detail_ivPlay, "field 'mIvPlay' and method 'onClick'");
    target.mIvPlay = Utils.castView(view, R.id.course_detail_ivPlay, "field 'mIvPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new CourseDetailClickListener(this, target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.course_detail_tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvStudyCount = Utils.findRequiredViewAsType(source, R.id.course_detail_tvStudyCount, "field 'mTvStudyCount'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.course_detail_tvDuration, "field 'mTvDuration'", TextView.class);
    target.mTvVideoCount = Utils.findRequiredViewAsType(source, R.id.course_detail_tvVideoCount, "field 'mTvVideoCount'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.course_detail_tvPrice, "field 'mTvPrice'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.course_detail_tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.course_detail_viewpager, "field 'mViewpager'", ViewPager.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.course_detail_rootView, "field 'mRootView'", RelativeLayout.class);
    // The back icon has no field; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.course_detail_ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new CourseDetailBackClickListener(this, target));
  }

  /**
   * Nulls the activity's view fields and removes both listeners, after which those fields must not
   * be used. A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.mIvPlay = null;
    target.mTvTitle = null;
    target.mTvStudyCount = null;
    target.mTvDuration = null;
    target.mTvVideoCount = null;
    target.mTvPrice = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mRootView = null;

    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
