/*
 * Ties WeeklyListFragment's list and root container to the inflated layout, and nulls them again
 * when unbound.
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

public class WeeklyListFragment_ViewBinding implements Unbinder {
  public WeeklyListFragment target;

  @UiThread
  public WeeklyListFragment_ViewBinding(WeeklyListFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, so the layout must
    // contain these two ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.daily_list_recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.fragment_report_container, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyListFragment target = this.target;
    // A second unbind throws here; otherwise target is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRootView = null;
  }
}
