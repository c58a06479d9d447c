/*
 * Binds the activity's five annotated views and wires its four clickable views for ButterKnife,
 * which finds this class by the activity's name plus the _ViewBinding suffix. The constructor
 * fills the target's fields and keeps each clickable view, so unbind can detach its listener and
 * drop every reference.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.SalesRecordClickListener;
import app.ui.listener.SalesRecordDetailMoreOperateClickListener;
import app.ui.listener.SalesRecordDetailTransferClickListener;
import app.ui.listener.SalesRecordDetailFabAddClickListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.MyTabLayout;

public class SalesRecordDetailActivity_ViewBinding implements Unbinder {
	public SalesRecordDetailActivity target;
	public View viewBack;
	public View viewMoreOperate;
	public View viewTransfer;
	public View viewFabAdd;
	
	@UiThread
	public SalesRecordDetailActivity_ViewBinding(final SalesRecordDetailActivity target, View source) {
		this.target = target;
		
		View view;
		// These are required lookups: a missing id or a wrong view type fails here, with the field
		// name in the message, and not later as a null view.
		target.mTvSalesRecordName = Utils.findRequiredViewAsType (source, R.id.tv_sales_record_name, "field 'mTvSalesRecordName'", TextView.class);
		target.mTvImportance = Utils.findRequiredViewAsType (source, R.id.tv_importance, "field 'mTvImportance'", TextView.class);
		target.mTvLeader = Utils.findRequiredViewAsType (source, R.id.tv_leader, "field 'mTvLeader'", TextView.class);
		target.mTvTag = Utils.findRequiredViewAsType (source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
		target.mTabLayout = Utils.findRequiredViewAsType (source, R.id.tbl_tab, "field 'mTabLayout'", MyTabLayout.class);
		view = Utils.findRequiredView (source, R.id.iv_title_bar_back, "method 'onClick'");
		viewBack = view;
		// Each listener receives this binding and the target; the stored view field lets unbind
		// remove the listener again.
		view.setOnClickListener (new SalesRecordClickListener (this, target));
		view = Utils.findRequiredView (source, R.id.tv_more_operate, "method 'onClick'");
		viewMoreOperate = view;
		view.setOnClickListener (new SalesRecordDetailMoreOperateClickListener (this, target));
		view = Utils.findRequiredView (source, R.id.tv_transfer, "method 'onClick'");
		viewTransfer = view;
		view.setOnClickListener (new SalesRecordDetailTransferClickListener (this, target));
		view = Utils.findRequiredView (source, R.id.fab_add_btn, "method 'onClick'");
		viewFabAdd = view;
		view.setOnClickListener (new SalesRecordDetailFabAddClickListener (this, target));
	}
	
	@Override
	@CallSuper
	public void unbind() {
		SalesRecordDetailActivity target = this.target;
		// Clearing target first makes a second unbind fail fast, before it could touch the views
		// that are already cleared.
		if (target == null) throw new IllegalStateException ("Bindings already cleared.");
		this.target = null;
		
		target.mTvSalesRecordName = null;
		target.mTvImportance = null;
		target.mTvLeader = null;
		target.mTvTag = null;
		target.mTabLayout = null;
		
		// Listeners are removed before the fields are cleared, because after that these views can
		// no longer be reached from here.
		viewBack.setOnClickListener (null);
		viewBack = null;
		viewMoreOperate.setOnClickListener (null);
		viewMoreOperate = null;
		viewTransfer.setOnClickListener (null);
		viewTransfer = null;
		viewFabAdd.setOnClickListener (null);
		viewFabAdd = null;
	}
}
