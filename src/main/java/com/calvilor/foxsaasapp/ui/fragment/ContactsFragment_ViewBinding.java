/*
 * Wires ContactsFragment's layout by filling the list and container fields. It attaches a
 * ContactsClickListener, built with this binding and the fragment, to the search view. It keeps
 * that view so that unbind can detach the listener.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener2.ContactsClickListener;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ContactsFragment_ViewBinding implements Unbinder {
  public ContactsFragment target;

  public View contractsSearchView;

  @UiThread
  public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contracts_recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.contracts_container, "field 'mContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.contracts_search, "method 'onClick'");
    contractsSearchView = view;
    view.setOnClickListener(new ContactsClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFragment target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mContainer = null;

    // The listener is removed before the reference is dropped, so the search view no longer points
    // back at the fragment after unbind.
    contractsSearchView.setOnClickListener(null);
    contractsSearchView = null;
  }
}
