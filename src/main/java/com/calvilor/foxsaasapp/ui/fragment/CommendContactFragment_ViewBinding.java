/*
 * Binds the history-contact layout's four views onto a CommendContactFragment and sends taps on
 * the filter view to a CommendContactClickDelegate; unbind reverses this and may run only once.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener2.CommendContactClickDelegate;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommendContactFragment_ViewBinding implements Unbinder {
  public CommendContactFragment target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  public View filterView;

  @UiThread
  public CommendContactFragment_ViewBinding(final CommendContactFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_contact_recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mHistoryContactFilterRl = Utils.findRequiredViewAsType(source, R.id.history_contact_filter_rl, "field 'mHistoryContactFilterRl'", RelativeLayout.class);
    View view;
    // Required lookups throw when the id is absent from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.history_contact_filter, "field 'mFilter' and method 'onClick'");
    target.mFilter = Utils.castView(view, R.id.history_contact_filter, "field 'mFilter'", TextView.class);
    filterView = view;
    view.setOnClickListener(new CommendContactClickDelegate(this, target));
    target.mHistoryContactNoData = Utils.findRequiredViewAsType(source, R.id.history_contact_no_data, "field 'mHistoryContactNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommendContactFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mHistoryContactFilterRl = null;
    target.mFilter = null;
    target.mHistoryContactNoData = null;

    // Detaching the listener drops the delegate, which holds this binding and the fragment.
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
