/*
 * Connects SearchContactActivity's input box, result list and two empty-state layouts to the
 * layout's views. It wires the search icon and the cancel text to two click-forwarder classes, and
 * each forwarder is given this binding and the activity. Each view is looked up as required.
 * unbind clears those fields and both listeners, and throws if it runs a second time because
 * target is then null.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.SearchContactButtonClickForwarder;
import app.ui.listener.SearchContactViewClickForwarder;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.refresh.XRecyclerView;

public class SearchContactActivity_ViewBinding implements Unbinder {
  public SearchContactActivity target;

  public View viewSearch;
  public View viewCancel;

  @UiThread
  public SearchContactActivity_ViewBinding(final SearchContactActivity target, View source) {
    this.target = target;

    target.mEtSearchInput =
        Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'mEtSearchInput'", EditText.class);
    target.mSearchContactRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.search_contact_recyclerView,
            "field " + "'mSearchContactRecyclerView'", XRecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);

    // Both clickable views pass through one local variable, but each is kept in its own field so
    // unbind can detach both listeners.
    View view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new SearchContactViewClickForwarder(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new SearchContactButtonClickForwarder(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchContactActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEtSearchInput = null;
    target.mSearchContactRecyclerView = null;
    target.mLlEmpty = null;
    target.mLlNoData = null;

    // The listeners are removed before the fields are dropped, so the views no longer reference
    // this binding or the activity.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
