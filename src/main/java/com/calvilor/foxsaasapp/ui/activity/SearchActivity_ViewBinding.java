/*
 * Connects the layout's views to SearchActivity's view fields and wires the cancel button, whose
 * clicks go to SearchActivityClickListener along with this binding and the activity. The
 * constructor looks up each view as required, and unbind reverses that work.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.SearchActivityClickListener;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;
  public View viewSearchCancel;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.contacts_search_editText, "field 'mEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contacts_search_XRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.contacts_search_empty_view, "field 'mEmptyView'");
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'mEmptyTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.contacts_search_cancel, "method 'onClick'");
    viewSearchCancel = view;
    view.setOnClickListener(new SearchActivityClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    SearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEditText = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mEmptyTv = null;

    // The listener is removed so the button no longer references this binding or the activity.
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
  }
}
