/*
 * Connects DailyListFragment to its layout: the constructor looks up the recycler view and the
 * root container by id and stores them in the fragment's fields. A required lookup fails if the
 * view is missing or has the wrong type. unbind nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DailyListFragment_ViewBinding implements Unbinder {
  public DailyListFragment target;

  @UiThread
  public DailyListFragment_ViewBinding(DailyListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.daily_list_recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.fragment_report_container, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.mRecyclerView = null;
    target.mRootView = null;
  }
}
