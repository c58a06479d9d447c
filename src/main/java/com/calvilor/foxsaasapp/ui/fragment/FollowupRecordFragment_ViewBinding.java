/*
 * Binds the list fragment's search bar, filter container, list, empty view and add button into its
 * fields, and puts click listeners on the search-type label, the clear icon, the add button and
 * the filter label. Each clickable view is also kept in a field of this binding, so unbind can
 * clear the fragment's fields and then detach all four listeners. Call unbind at most once,
 * because a second call throws.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.FollowupClickListener;
import app.ui.listener2.FollowupRecordClearInputClickListener;
import app.ui.listener2.FollowupRecordFabAddClickListener;
import app.ui.listener2.FollowupRecordClickDelegate;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FollowupRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the guard there relies on that to reject a second call.
   */
  public FollowupRecordFragment target;

  /**
   * This field and the three below hold the clickable views apart from the fragment's fields,
   * because unbind nulls those fields before it removes the listeners.
   */
  public View viewSearchType;

  public View viewClearInput;

  public View viewAddButton;

  public View viewFilter;

  @UiThread
  public FollowupRecordFragment_ViewBinding(final FollowupRecordFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View and then cast, because the uncast view is also kept for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'mTvSearchType' and method 'onClick'");
    target.mTvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'mTvSearchType'", TextView.class);
    viewSearchType = view;
    // Each listener gets this binding and the fragment, so a click can be passed on to the
    // fragment's onClick.
    view.setOnClickListener(new FollowupClickListener(this, target));
    target.mRlSearchType = Utils.findRequiredViewAsType(source, R.id.rl_search_type, "field 'mRlSearchType'", RelativeLayout.class);
    target.mLlFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'mLlFilterContainer'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'mIvClearInput' and method 'onClick'");
    target.mIvClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
    viewClearInput = view;
    view.setOnClickListener(new FollowupRecordClearInputClickListener(this, target));
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_add_btn, "field 'mFabAddBtn' and method 'onClick'");
    target.mFabAddBtn = Utils.castView(view, R.id.fab_add_btn, "field 'mFabAddBtn'", FloatingActionButton.class);
    viewAddButton = view;
    view.setOnClickListener(new FollowupRecordFabAddClickListener(this, target));
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    // The filter label is bound for its click only. The fragment has no field for it, so the view
    // exists only in viewFilter.
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
    viewFilter = view;
    view.setOnClickListener(new FollowupRecordClickDelegate(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowupRecordFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearchType = null;
    target.mRlSearchType = null;
    target.mLlFilterContainer = null;
    target.mEtSearch = null;
    target.mIvClearInput = null;
    target.mRvList = null;
    target.mFabAddBtn = null;
    target.mEmptyView = null;

    // All four listeners are removed so none of these views still reaches the fragment after
    // unbind.
    viewSearchType.setOnClickListener(null);
    viewSearchType = null;
    viewClearInput.setOnClickListener(null);
    viewClearInput = null;
    viewAddButton.setOnClickListener(null);
    viewAddButton = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
  }
}
