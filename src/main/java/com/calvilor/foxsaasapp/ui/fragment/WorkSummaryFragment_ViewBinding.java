/*
 * Binds six views of the work summary list layout into WorkSummaryFragment fields and puts click
 * listeners on the clear-input icon, the add button and the filter label. Each listener is built
 * from this binding and the fragment. The filter label is kept only in this class, not in a
 * fragment field. Unbind clears the fragment fields and detaches the listeners, and it can succeed
 * only once.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener2.WorkSummaryClickListener;
import app.ui.listener2.WorkSummaryTapListener;
import app.ui.listener2.WorkSummaryPressListener;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WorkSummaryFragment_ViewBinding implements Unbinder {
  public WorkSummaryFragment target;

  /**
   * These views are kept so unbind can remove their click listeners after the fragment fields are
   * cleared.
   */
  public View viewIvClearInput;

  public View viewFabAddBtn;

  public View viewTvFilter;

  @UiThread
  public WorkSummaryFragment_ViewBinding(final WorkSummaryFragment target, View source) {
    this.target = target;

    target.mLlFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'mLlFilterContainer'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    View view;
    // findRequiredView followed by castView puts both the field and the onClick handler into any
    // error message raised while resolving this view.
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'mIvClearInput' and method 'onClick'");
    target.mIvClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
    viewIvClearInput = view;
    view.setOnClickListener(new WorkSummaryClickListener(this, target));
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_add_btn, "field 'mFabAddBtn' and method 'onClick'");
    target.mFabAddBtn = Utils.castView(view, R.id.fab_add_btn, "field 'mFabAddBtn'", FloatingActionButton.class);
    viewFabAddBtn = view;
    view.setOnClickListener(new WorkSummaryTapListener(this, target));
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    // This view has no fragment field, so its failure message names only the handler.
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
    viewTvFilter = view;
    view.setOnClickListener(new WorkSummaryPressListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkSummaryFragment target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlFilterContainer = null;
    target.mEtSearch = null;
    target.mIvClearInput = null;
    target.mRvList = null;
    target.mFabAddBtn = null;
    target.mEmptyView = null;

    // Removing each listener before dropping the view reference stops these views from calling
    // back into the unbound fragment.
    viewIvClearInput.setOnClickListener(null);
    viewIvClearInput = null;
    viewFabAddBtn.setOnClickListener(null);
    viewFabAddBtn = null;
    viewTvFilter.setOnClickListener(null);
    viewTvFilter = null;
  }
}
