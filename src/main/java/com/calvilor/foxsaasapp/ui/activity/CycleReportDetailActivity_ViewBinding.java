/*
 * Binds the report screen's views into the activity's public fields and attaches two click
 * listeners, one to the toolbar's left area and one to the right icon. The left area serves both
 * as a field and as a click target, so it is looked up once and then cast to RelativeLayout for
 * the field. Any missing or wrongly typed view makes the constructor throw. unbind clears every
 * field and detaches both listeners, and it can run only once.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.listener.CycleReportDetailClickListener;
import app.ui.listener.CycleReportClickListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.WhiteToolBar;

public class CycleReportDetailActivity_ViewBinding implements Unbinder {
  public CycleReportDetailActivity target;

  public View toolbarLeftView;

  public View rightIconView;

  @UiThread
  public CycleReportDetailActivity_ViewBinding(final CycleReportDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.cycle_report_tvName, "field 'mTvName'", TextView.class);
    target.mTvReportType = Utils.findRequiredViewAsType(source, R.id.cycle_report_tvReportType, "field 'mTvReportType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.cycle_report_tvTime, "field 'mTvTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.cycle_report_tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.cycle_report_tvDate, "field 'mTvDate'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.cycle_report_tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.cycle_report_viewpager, "field 'mViewpager'", ViewPager.class);
    // The quoted text names both uses of the view so that a lookup failure can report them.
    view = Utils.findRequiredView(source, R.id.white_toolbar_left, "field 'mToolbarLeft' and method 'onClick'");
    // The same view found above is cast for the field rather than being looked up a second time.
    target.mToolbarLeft = Utils.castView(view, R.id.white_toolbar_left, "field 'mToolbarLeft'", RelativeLayout.class);
    toolbarLeftView = view;
    // The activity's onBackPressed calls callOnClick on this same view, so this listener also
    // handles the back key.
    view.setOnClickListener(new CycleReportDetailClickListener(this,target));
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.cycle_report_content, "field 'mRootView'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.cycle_report_toolbar, "field 'mToolbar'", WhiteToolBar.class);
    // The right icon gets no field, only a listener, and is kept here so it can be detached later.
    view = Utils.findRequiredView(source, R.id.white_toolbar_ivRight, "method 'onClick'");
    rightIconView = view;
    view.setOnClickListener(new CycleReportClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CycleReportDetailActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvReportType = null;
    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mToolbarLeft = null;
    target.mRootView = null;
    target.mToolbar = null;

    // Both listeners are removed before their views are dropped, so neither view keeps a reference
    // to this binding or to the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
