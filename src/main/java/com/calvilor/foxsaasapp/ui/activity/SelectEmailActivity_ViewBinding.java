/*
 * Connects SelectEmailActivity to its inflated layout. The constructor looks up each required view
 * by id and stores it in the activity's public fields. It also hooks the confirm button and the
 * toolbar back button to the activity's onClick through debouncing listeners, which ignore rapid
 * repeat taps. unbind reverses this by clearing the fields and listeners, and it may run only
 * once.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectEmailActivity_ViewBinding implements Unbinder {
  public SelectEmailActivity target;

  /**
   * Kept so unbind can detach the listener it installed.
   */
  public View toolbarLeftView;

  public View determineView;

  @UiThread
  public SelectEmailActivity_ViewBinding(final SelectEmailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and puts the
    // quoted field name in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_email_RecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    // The confirm view is both the mDetermine field and a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.select_email_determine, "field 'mDetermine' and method 'onClick'");
    target.mDetermine = Utils.castView(view, R.id.select_email_determine, "field 'mDetermine'", ImageView.class);
    determineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSelectNum = Utils.findRequiredViewAsType(source, R.id.select_email_selectNum, "field 'mSelectNum'", TextView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.select_email_emptyView, "field 'mEmptyView'");
    target.mTvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'mTvEmptyMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.white_toolbar_left, "method 'onClick'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEmailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mDetermine = null;
    target.mSelectNum = null;
    target.mEmptyView = null;
    target.mTvEmptyMsg = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    determineView.setOnClickListener(null);
    determineView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
