/*
 * Connects LinkmanFragment's list field and its two buttons to views in the inflated layout. The
 * constructor looks up each required view by id and attaches a listener to each button. It keeps
 * the buttons so unbind can detach the listeners, clear the fragment's field and drop all
 * references. Unbind may be called only once.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener2.LinkmanClickListener;
import app.ui.listener2.LinkmanAddVisitReportClickListener;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LinkmanFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  public LinkmanFragment target;

  /**
   * Kept only so unbind can remove its listener.
   */
  public View addContactView;

  public View addVisitReportView;

  @UiThread
  public LinkmanFragment_ViewBinding(final LinkmanFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception that ButterKnife throws when the id is
    // missing from the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.linkman_fragment_XRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linkman_fragment_add_contact, "method 'onClick'");
    addContactView = view;
    // The listener receives both the binding and the fragment.
    view.setOnClickListener(new LinkmanClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.linkman_fragment_add_visit_report, "method 'onClick'");
    addVisitReportView = view;
    view.setOnClickListener(new LinkmanAddVisitReportClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkmanFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    addContactView.setOnClickListener(null);
    addContactView = null;
    addVisitReportView.setOnClickListener(null);
    addVisitReportView = null;
  }
}
