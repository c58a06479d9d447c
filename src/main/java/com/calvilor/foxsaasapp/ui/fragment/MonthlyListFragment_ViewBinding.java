/*
 * Connects MonthlyListFragment to its layout with ButterKnife. The constructor finds the recycler
 * view and the root container by id and writes them into the fragment. unbind clears both fields
 * once and throws if it is called again.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 月报列表
 */
public class MonthlyListFragment_ViewBinding implements Unbinder {
  public MonthlyListFragment target;

  @UiThread
  public MonthlyListFragment_ViewBinding(MonthlyListFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks this id or the view is not an
    // XRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.daily_list_recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.fragment_report_container, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRootView = null;
  }
}
