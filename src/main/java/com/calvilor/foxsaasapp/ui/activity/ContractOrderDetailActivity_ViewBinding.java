/*
 * Connects the contract order screen to its layout. The constructor looks up five required views
 * into the activity's public fields and gives four header views click listeners that hold this
 * binding and the activity. unbind reverses this once: it clears the fields, detaches the
 * listeners and drops the references, and a second call throws.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.BackClickListener;
import app.ui.listener.FabAddClickListener;
import app.ui.listener.MoreOperateClickListener;
import app.ui.listener.TransferClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;

/**
 * Keeps the four clickable views so that unbind can detach their listeners.
 */
public class ContractOrderDetailActivity_ViewBinding implements Unbinder {
  public ContractOrderDetailActivity target;

  public View viewTitleBarBack;

  public View viewMoreOperate;

  public View viewTransfer;

  public View viewFabAdd;

  /**
   * Butter Knife's required-view lookups fail at once if an id is missing or has another type, so
   * layout changes must keep these ids.
   */
  @UiThread
  public ContractOrderDetailActivity_ViewBinding(final ContractOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvContractOrderName = Utils.findRequiredViewAsType(source, R.id.tv_contract_order_name, "field 'mTvContractOrderName'", TextView.class);
    target.mTvImportance = Utils.findRequiredViewAsType(source, R.id.tv_importance, "field 'mTvImportance'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tbl_tab, "field 'mTabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'onClick'");
    viewTitleBarBack = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_more_operate, "method 'onClick'");
    viewMoreOperate = view;
    view.setOnClickListener(new MoreOperateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'onClick'");
    viewTransfer = view;
    view.setOnClickListener(new TransferClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fab_add_btn, "method 'onClick'");
    viewFabAdd = view;
    view.setOnClickListener(new FabAddClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a repeated unbind hits the
    // null check and throws.
    ContractOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContractOrderName = null;
    target.mTvImportance = null;
    target.mTvOrderNumber = null;
    target.mTvTag = null;
    target.mTabLayout = null;

    // Listeners are removed before the references are dropped so that the views no longer hold
    // this binding or the activity.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
    viewMoreOperate.setOnClickListener(null);
    viewMoreOperate = null;
    viewTransfer.setOnClickListener(null);
    viewTransfer = null;
    viewFabAdd.setOnClickListener(null);
    viewFabAdd = null;
  }
}
