/*
 * Connects ManageMembersActivity to its layout using ButterKnife's helpers. The constructor looks
 * up each required view by id, stores it in the activity's public fields, and attaches click
 * listeners to the toolbar left view, the add row and the toolbar right view, each given this
 * binding and the activity. unbind clears the fields and listeners and can run only once; a second
 * call throws IllegalStateException.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import common.main.app.ui.listener.ManageMembersAddClickListener;
import common.main.app.ui.listener.ManageMembersLeftClickListener;
import common.main.app.ui.listener.ManageMembersRightClickListener;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ManageMembersActivity_ViewBinding implements Unbinder {
  public ManageMembersActivity target;

  /**
   * The three view fields are kept so that unbind can detach the listeners after the activity's
   * fields are cleared.
   */
  public View viewToolbarLeft;

  public View viewAdd;

  public View viewToolbarRight;

  @UiThread
  public ManageMembersActivity_ViewBinding(final ManageMembersActivity target, View source) {
    this.target = target;

    View view;
    target.mTvLeader = Utils.findRequiredViewAsType(source, R.id.manage_members_tvLeader, "field 'mTvLeader'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.manage_members_tvAdd, "field 'mTvAdd'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.manage_members_XRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.manage_members_empty_view, "field 'mEmptyView'");
    target.mTvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'mTvEmptyMsg'", TextView.class);
    // The left toolbar view is both stored as mToolbarLeft and given a click listener, which
    // onBackPressed triggers through callOnClick.
    view = Utils.findRequiredView(source, R.id.white_toolbar_left, "field 'mToolbarLeft' and method 'onClick'");
    target.mToolbarLeft = Utils.castView(view, R.id.white_toolbar_left, "field 'mToolbarLeft'", RelativeLayout.class);
    viewToolbarLeft = view;
    view.setOnClickListener(new ManageMembersLeftClickListener(this, target));
    // The add row and the right toolbar view only get listeners; they are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.manage_members_rlAdd, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new ManageMembersAddClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.white_toolbar_tvRight, "method 'onClick'");
    viewToolbarRight = view;
    view.setOnClickListener(new ManageMembersRightClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeader = null;
    target.mTvAdd = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mTvEmptyMsg = null;
    target.mToolbarLeft = null;

    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
