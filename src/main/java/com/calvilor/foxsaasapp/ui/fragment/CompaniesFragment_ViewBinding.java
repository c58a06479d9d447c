/*
 * Wires CompaniesFragment's list and container views and the click listeners of its search and
 * filter buttons when ButterKnife binds the fragment, and undoes all of it in unbind. The two
 * clickable views are kept in fields because unbind must reach them again to remove their
 * listeners after target has been cleared.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.CompaniesClickListener;
import app.ui.listener2.CompaniesTapListener;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CompaniesFragment_ViewBinding implements Unbinder {
  public CompaniesFragment target;

  public View viewSearch;

  public View viewFilter;

  @UiThread
  public CompaniesFragment_ViewBinding(final CompaniesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or, for the typed lookups, if the
    // view has the wrong class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.companies_recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.companies_container, "field 'mContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.companies_search, "method 'onClick'");
    viewSearch = view;
    // Search and filter taps go through separate listener objects, each given both this binding
    // and the target fragment.
    view.setOnClickListener(new CompaniesClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.companies_filter, "method 'onClick'");
    viewFilter = view;
    view.setOnClickListener(new CompaniesTapListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CompaniesFragment target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mContainer = null;

    // Removing the listeners drops their references to the fragment along with the view
    // references.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
  }
}
