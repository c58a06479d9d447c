/*
 * Binds the views of ContractOrderFragment's layout to its fields and attaches separate click
 * listeners to the search-type label, the clear-input icon, the add button and the filter label.
 * Each clickable view is also kept in a field of this binding, so unbind can detach its listener
 * after the fragment's fields are nulled. unbind may run only once; a second call throws.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener2.SearchTypeClickListener;
import app.ui.listener2.ContractOrderClearInputClickListener;
import app.ui.listener2.AddButtonClickListener;
import app.ui.listener2.FilterClickListener;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ContractOrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, nulled on unbind to mark the bindings as cleared.
   */
  public ContractOrderFragment target;

  public View searchTypeView;
  public View clearInputView;
  public View addButtonView;
  public View filterView;

  @UiThread
  public ContractOrderFragment_ViewBinding(ContractOrderFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail if the id is missing or, for typed lookups, the view has another
    // class. The quoted text only labels that failure.
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'mTvSearchType' and method 'onClick'");
    target.mTvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'mTvSearchType'", TextView.class);
    searchTypeView = view;
    view.setOnClickListener(new SearchTypeClickListener(this, target));
    target.mRlSearchType = Utils.findRequiredViewAsType(source, R.id.rl_search_type, "field 'mRlSearchType'", RelativeLayout.class);
    target.mLlFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'mLlFilterContainer'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'mIvClearInput' and method 'onClick'");
    target.mIvClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
    clearInputView = view;
    view.setOnClickListener(new ContractOrderClearInputClickListener(this, target));
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_add_btn, "field 'mFabAddBtn' and method 'onClick'");
    target.mFabAddBtn = Utils.castView(view, R.id.fab_add_btn, "field 'mFabAddBtn'", FloatingActionButton.class);
    addButtonView = view;
    view.setOnClickListener(new AddButtonClickListener(this, target));
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    // The filter label is not stored in any fragment field; filterView is the only reference kept
    // to it.
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
    filterView = view;
    // Each of the four listeners receives both this binding and the fragment.
    view.setOnClickListener(new FilterClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractOrderFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of touching
    // cleared state.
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

    // Listeners are removed through this binding's own view references, because the fragment's
    // fields were just nulled and tv_filter never had one.
    searchTypeView.setOnClickListener(null);
    searchTypeView = null;
    clearInputView.setOnClickListener(null);
    clearInputView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
