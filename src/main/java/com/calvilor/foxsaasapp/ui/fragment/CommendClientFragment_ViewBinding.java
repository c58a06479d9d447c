/*
 * ButterKnife's bind call creates this binding for the fragment's inflated view. The constructor
 * finds each required view, stores it in the matching fragment field, and attaches click listeners
 * to the filter button and the three filter tabs. unbind reverses both: it clears the fragment's
 * view fields, detaches the listeners, and throws if it is called a second time.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import app.ui.listener2.CommendClientClickDelegate;
import app.ui.listener2.CommendClientClickHandler;
import app.ui.listener2.CommendClientClickRelay;
import app.ui.listener2.CommendClientClickRouter;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommendClientFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public CommendClientFragment target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners.
   */
  public View filterView;

  public View industryView;

  public View areaView;

  public View moreView;

  @UiThread
  public CommendClientFragment_ViewBinding(final CommendClientFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException, quoting the description string,
    // when an id is missing from the layout; castView throws when the view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.potential_client_recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.potential_client_filter, "field 'mFilter' and method 'onClick'");
    target.mFilter = Utils.castView(view, R.id.potential_client_filter, "field 'mFilter'", TextView.class);
    filterView = view;
    // Each clickable view gets its own listener object built from this binding and the fragment.
    view.setOnClickListener(new CommendClientClickDelegate(this, target));
    target.mPotentialClientFilterRl = Utils.findRequiredViewAsType(source, R.id.potential_client_filter_rl, "field 'mPotentialClientFilterRl'", RelativeLayout.class);
    target.mPotentialClientNoData = Utils.findRequiredViewAsType(source, R.id.potential_client_no_data, "field 'mPotentialClientNoData'", RelativeLayout.class);
    target.mRl_filter_navigate = Utils.findRequiredViewAsType(source, R.id.rl_filter_navigate, "field 'mRl_filter_navigate'", RelativeLayout.class);
    target.mTv_find_resource = Utils.findRequiredViewAsType(source, R.id.tv_find_resource, "field 'mTv_find_resource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commend_industry, "field 'mTv_commend_industry' and method 'onClick'");
    target.mTv_commend_industry = Utils.castView(view, R.id.tv_commend_industry, "field 'mTv_commend_industry'", TextView.class);
    industryView = view;
    view.setOnClickListener(new CommendClientClickRouter(this, target));
    view = Utils.findRequiredView(source, R.id.tv_commend_area, "field 'mTv_commend_area' and method 'onClick'");
    target.mTv_commend_area = Utils.castView(view, R.id.tv_commend_area, "field 'mTv_commend_area'", TextView.class);
    areaView = view;
    view.setOnClickListener(new CommendClientClickRelay(this, target));
    view = Utils.findRequiredView(source, R.id.tv_commend_more, "field 'mTv_commend_more' and method 'onClick'");
    target.mTv_commend_more = Utils.castView(view, R.id.tv_commend_more, "field 'mTv_commend_more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new CommendClientClickHandler(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CommendClientFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it holds no references to the destroyed view
    // hierarchy.
    target.mRecyclerView = null;
    target.mFilter = null;
    target.mPotentialClientFilterRl = null;
    target.mPotentialClientNoData = null;
    target.mRl_filter_navigate = null;
    target.mTv_find_resource = null;
    target.mTv_commend_industry = null;
    target.mTv_commend_area = null;
    target.mTv_commend_more = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into this binding or the fragment.
    filterView.setOnClickListener(null);
    filterView = null;
    industryView.setOnClickListener(null);
    industryView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
