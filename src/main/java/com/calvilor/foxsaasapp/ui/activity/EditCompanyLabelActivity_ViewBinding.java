/*
 * Wires the company-label edit screen's views into EditCompanyLabelActivity for Butter Knife. The
 * constructor looks up each view under the given root, stores it on the activity and attaches one
 * click listener per clickable view. The binding keeps its own reference to every view that got a
 * listener so that unbind can later detach them. unbind clears the activity fields and those
 * references, and it may be called only once.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.CompanyLabelGeneralClickListener;
import app.ui.listener.CompanyLabelNoneClickListener;
import app.ui.listener.CompanyLabelRightClickListener;
import app.ui.listener.EditCompanyLabelBindingClick;
import app.ui.listener.EditCompanyLabelCustomerBindingClick;
import app.ui.listener.EditCompanyLabelSupplierBindingClick;
import app.ui.listener.EditCompanyLabelClickListener;
import app.ui.listener.EditCompanyLabelOnClickListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.SelectTextView;

public class EditCompanyLabelActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  public EditCompanyLabelActivity target;

  /**
   * Kept only so unbind can remove its listener; the activity holds the same view, cast, as
   * mToolbarLeft.
   */
  public View toolbarLeftView;

  public View customerView;

  public View supplierView;

  public View importantView;

  public View normalView;

  public View generalView;

  public View noneView;

  public View toolbarRightView;

  @UiThread
  public EditCompanyLabelActivity_ViewBinding(EditCompanyLabelActivity target, View source) {
    this.target = target;
    // findRequiredView throws an IllegalStateException that includes the description string when
    // the id is absent under source, so a missing view fails at bind time rather than as a later
    // null field.
    View view = Utils.findRequiredView(source, R.id.white_toolbar_left, "field 'mToolbarLeft' and method 'onViewClicked'");
    // castView checks the found view against the field's class; if the layout changes that view's
    // type, binding fails here.
    target.mToolbarLeft = Utils.castView(view, R.id.white_toolbar_left, "field 'mToolbarLeft'", RelativeLayout.class);
    this.toolbarLeftView = view;
    // Each clickable view gets its own listener instance, built with both this binding and the
    // activity.
    view.setOnClickListener(new EditCompanyLabelBindingClick(this, target));
    view = Utils.findRequiredView(source, R.id.editCompanyLabel_customer, "field 'mLabelCustomer' and method 'onViewClicked'");
    target.mLabelCustomer = Utils.castView(view, R.id.editCompanyLabel_customer, "field 'mLabelCustomer'", SelectTextView.class);
    this.customerView = view;
    view.setOnClickListener(new EditCompanyLabelCustomerBindingClick(this, target));
    view = Utils.findRequiredView(source, R.id.editCompanyLabel_supplier, "field 'mLabelSupplier' and method 'onViewClicked'");
    target.mLabelSupplier = Utils.castView(view, R.id.editCompanyLabel_supplier, "field 'mLabelSupplier'", SelectTextView.class);
    this.supplierView = view;
    view.setOnClickListener(new EditCompanyLabelSupplierBindingClick(this, target));
    view = Utils.findRequiredView(source, R.id.editCompanyLabel_important, "field 'mLabelImportant' and method 'onViewClicked'");
    target.mLabelImportant = Utils.castView(view, R.id.editCompanyLabel_important, "field 'mLabelImportant'", SelectTextView.class);
    this.importantView = view;
    view.setOnClickListener(new EditCompanyLabelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.editCompanyLabel_normal, "field 'mLabelNormal' and method 'onViewClicked'");
    target.mLabelNormal = Utils.castView(view, R.id.editCompanyLabel_normal, "field 'mLabelNormal'", SelectTextView.class);
    this.normalView = view;
    view.setOnClickListener(new EditCompanyLabelOnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.editCompanyLabel_general, "field 'mLabelGeneral' and method 'onViewClicked'");
    target.mLabelGeneral = Utils.castView(view, R.id.editCompanyLabel_general, "field 'mLabelGeneral'", SelectTextView.class);
    this.generalView = view;
    view.setOnClickListener(new CompanyLabelGeneralClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.editCompanyLabel_none, "field 'mLabelNone' and method 'onViewClicked'");
    target.mLabelNone = Utils.castView(view, R.id.editCompanyLabel_none, "field 'mLabelNone'", SelectTextView.class);
    this.noneView = view;
    view.setOnClickListener(new CompanyLabelNoneClickListener(this, target));
    // mLlType is only looked up and cast; it has no click handling, so it needs no binding field
    // and nothing to detach in unbind.
    target.mLlType = Utils.findRequiredViewAsType(source, R.id.editCompanyLabel_llType, "field 'mLlType'", LinearLayout.class);
    // This last lookup reuses the source parameter, so after this line source is the toolbar's
    // right view rather than the root; any lookup added later must go before it.
    source = Utils.findRequiredView(source, R.id.white_toolbar_tvRight, "method 'onViewClicked'");
    this.toolbarRightView = source;
    source.setOnClickListener(new CompanyLabelRightClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCompanyLabelActivity editCompanyLabelActivity = this.target;
    // A null target means unbind already ran, and that case falls through to the exception.
    if (editCompanyLabelActivity != null) {
      // Target is cleared before anything else, so a repeat call reports the bindings as cleared
      // even if a later step here threw.
      this.target = null;
      editCompanyLabelActivity.mToolbarLeft = null;
      editCompanyLabelActivity.mLabelCustomer = null;
      editCompanyLabelActivity.mLabelSupplier = null;
      editCompanyLabelActivity.mLabelImportant = null;
      editCompanyLabelActivity.mLabelNormal = null;
      editCompanyLabelActivity.mLabelGeneral = null;
      editCompanyLabelActivity.mLabelNone = null;
      editCompanyLabelActivity.mLlType = null;
      // Listeners are removed before the references are dropped, so the views no longer carry
      // listeners that were created with this binding and the activity.
      this.toolbarLeftView.setOnClickListener(null);
      this.toolbarLeftView = null;
      this.customerView.setOnClickListener(null);
      this.customerView = null;
      this.supplierView.setOnClickListener(null);
      this.supplierView = null;
      this.importantView.setOnClickListener(null);
      this.importantView = null;
      this.normalView.setOnClickListener(null);
      this.normalView = null;
      this.generalView.setOnClickListener(null);
      this.generalView = null;
      this.noneView.setOnClickListener(null);
      this.noneView = null;
      this.toolbarRightView.setOnClickListener(null);
      this.toolbarRightView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
