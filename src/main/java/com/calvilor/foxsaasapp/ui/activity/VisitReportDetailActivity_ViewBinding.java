/*
 * Looks up the visit report detail screen's views inside a given root view, stores them in the
 * activity's fields, and attaches click listeners to the left toolbar area and the right toolbar
 * icon. The constructor does all the lookup and wiring at once. unbind reverses it exactly once:
 * it clears the activity's fields and detaches both listeners, and a second call throws.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.VisitReportDetailBindingClick;
import app.ui.listener.VisitReportClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;

public class VisitReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  public VisitReportDetailActivity target;

  /**
   * Kept so unbind can detach the listener; the right icon has no activity field, so
   * viewToolbarRight is the only reference to it held here.
   */
  public View viewToolbarLeft;

  public View viewToolbarRight;

  @UiThread
  public VisitReportDetailActivity_ViewBinding(VisitReportDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // from source or the view has another type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.visit_report_tvName, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.visit_report_tvTime, "field 'mTvTime'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.visit_report_tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.visit_report_viewpager, "field 'mViewpager'", ViewPager.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.visit_report_content, "field 'mRootView'", RelativeLayout.class);
    // A single lookup serves both as the activity field and as the click target, so the cast view
    // and the listener's view are the same object.
    view = Utils.findRequiredView(source, R.id.white_toolbar_left, "field 'mToolbarLeft' and method 'onClick'");
    target.mToolbarLeft = Utils.castView(view, R.id.white_toolbar_left, "field 'mToolbarLeft'", RelativeLayout.class);
    viewToolbarLeft = view;
    // Both listeners receive this binding and the activity rather than being inner classes.
    view.setOnClickListener(new VisitReportDetailBindingClick(this, target));
    view = Utils.findRequiredView(source, R.id.white_toolbar_ivRight, "method 'onClick'");
    viewToolbarRight = view;
    view.setOnClickListener(new VisitReportClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitReportDetailActivity target = this.target;
    // Guards against double unbinding, since target is the only state telling whether bindings are
    // live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTime = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mRootView = null;
    target.mToolbarLeft = null;

    // Listeners are removed before the references are dropped so the views stop holding this
    // binding and the activity.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
