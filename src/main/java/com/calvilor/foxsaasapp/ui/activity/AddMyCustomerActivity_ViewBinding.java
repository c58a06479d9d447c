/*
 * Binds AddMyCustomerActivity's view fields to views found by id in a source view, and attaches a
 * listener object to each clickable view. The constructor looks up each view, casts it to the
 * field type and stores it on the target. Views that take clicks are also kept in fields of this
 * class. unbind reverses this once: it clears the target's view fields, removes every stored
 * listener and drops the view references. A second call throws.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;

import app.ui.listener.AddCustomerAltClickForwarder;
import app.ui.listener.AddCustomerButtonClickForwarder;
import app.ui.listener.AddCustomerViewClickForwarder;
import app.ui.listener.AddMyCustomerBindingClick;
import app.ui.listener.AddMyCustomerRoleBindingClick;
import app.ui.listener.AddMyCustomerIndustryTypeBindingClick;
import app.ui.listener.AddMyCustomerClickListener;
import app.ui.listener.AddMyCustomerOnClickListener;
import app.ui.listener.TitleBarBackClickListener;

public class AddMyCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  public AddMyCustomerActivity target;

  /**
   * Views that received a click listener, kept so unbind can remove it.
   */
  public View titleBarBackView;
  public View customerTypeView;
  public View areaView;
  public View participateView;
  public View staffSizeView;
  public View cancelView;
  public View commitView;
  public View customerRoleView;
  public View industryTypeView;

  @UiThread
  public AddMyCustomerActivity_ViewBinding(AddMyCustomerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the source view or the view has
    // the wrong type. The quoted text names the field in that error.
    target.mTvTitleBarName = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_name, "field 'mTvTitleBarName'", TextView.class);
    target.mEtCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'mEtCustomerName'", EditText.class);
    View view;
        // Clickable views are found first and then cast, so the same View reference can be
        // assigned to the field and also kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_customer_type, "field 'mTvCustomerType' and method 'onClick'");
        target.mTvCustomerType = Utils.castView(view, R.id.tv_customer_type, "field 'mTvCustomerType'", TextView.class);
        customerTypeView = view;
        // Each listener object is constructed with this binding and the target activity.
        view.setOnClickListener(new AddMyCustomerBindingClick(this, target));
        view = Utils.findRequiredView(source, R.id.tv_customer_role, "field 'mTvCustomerRole' and method 'onClick'");
        target.mTvCustomerRole = Utils.castView(view, R.id.tv_customer_role, "field 'mTvCustomerRole'", TextView.class);
        customerRoleView = view;
        view.setOnClickListener(new AddMyCustomerRoleBindingClick(this, target));
        view = Utils.findRequiredView(source, R.id.tv_industry_type, "field 'mTvIndustryType' and method 'onClick'");
        target.mTvIndustryType = Utils.castView(view, R.id.tv_industry_type, "field 'mTvIndustryType'", TextView.class);
        industryTypeView = view;
        view.setOnClickListener(new AddMyCustomerIndustryTypeBindingClick(this, target));
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onClick'");
        target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
        areaView = view;
        view.setOnClickListener(new AddMyCustomerClickListener(this, target));
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
        target.mEtCustomerIntroduction = Utils.findRequiredViewAsType(source, R.id.et_customer_introduction, "field 'mEtCustomerIntroduction'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_participate, "field 'mTvParticipate' and method 'onClick'");
        target.mTvParticipate = Utils.castView(view, R.id.tv_participate, "field 'mTvParticipate'", TextView.class);
        participateView = view;
        view.setOnClickListener(new AddMyCustomerOnClickListener(this, target));
        target.mEtUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEtUrl'", EditText.class);
        target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_staff_size, "field 'mTvStaffSize' and method 'onClick'");
        target.mTvStaffSize = Utils.castView(view, R.id.tv_staff_size, "field 'mTvStaffSize'", TextView.class);
        staffSizeView = view;
        view.setOnClickListener(new AddCustomerViewClickForwarder(this, target));
        // Bound as a TextView. Commit reads its text before falling back to mTvStaffSize.
        target.mEtStaffSize = Utils.findRequiredViewAsType(source, R.id.et_staff_size, "field 'mEtStaffSize'", TextView.class);
        target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new AddCustomerAltClickForwarder(this, target));
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new AddCustomerButtonClickForwarder(this, target));
        // The back button has no target field. Only its listener is attached, and the view is kept
        // in titleBarBackView.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'onClick'");
        titleBarBackView = view;
    view.setOnClickListener(new TitleBarBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies and then clears this.target first, so any later unbind call hits the
    // IllegalStateException.
    AddMyCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views.
    target.mTvTitleBarName = null;
    target.mEtCustomerName = null;
    target.mTvCustomerType = null;
    target.mTvCustomerRole = null;
    target.mTvIndustryType = null;
    target.mEtPhone = null;
    target.mTvArea = null;
    target.mEtAddress = null;
    target.mEtCustomerIntroduction = null;
    target.mTvParticipate = null;
    target.mEtUrl = null;
    target.mTvSource = null;
    target.mTvStaffSize = null;
    target.mEtStaffSize = null;
    target.mEtRemarks = null;
    target.mTvCancel = null;
    target.mTvCommit = null;

    // Each listener is removed before the reference is dropped, so the views no longer reference
    // the listener objects built in the constructor.
    customerTypeView.setOnClickListener(null);
    customerTypeView = null;
    customerRoleView.setOnClickListener(null);
    customerRoleView = null;
    industryTypeView.setOnClickListener(null);
    industryTypeView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    participateView.setOnClickListener(null);
    participateView = null;
    staffSizeView.setOnClickListener(null);
    staffSizeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
  }
}
