/*
 * Wires the contract-order form's views from an inflated layout into the fragment's fields and
 * attaches a click listener to each tappable view. The constructor finds each view by id, casts it
 * into the typed fragment field where there is one, and keeps the clickable views in this object
 * as well. unbind reverses this: it nulls the fragment's view fields, detaches every listener and
 * drops the stored views. Each listener is given both this binding and the fragment. The binding
 * holds the fragment until unbind, which can succeed only once.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.AddEditClickListener;
import app.ui.listener2.AddEditContractOrderAddProductClickListener;
import app.ui.listener2.AddEditContractOrderCustomerNameClickListener;
import app.ui.listener2.AddEditContractOrderContactClickListener;
import app.ui.listener2.AddEditContractOrderClickDelegate;
import app.ui.listener2.AddEditContractOrderClickRouter;
import app.ui.listener2.AddEditContractOrderClickRelay;
import app.ui.listener2.AddEditContractOrderClickHandler;
import app.ui.listener2.AddEditContractOrderClickHook;
import app.ui.listener2.AddEditContractOrderClickSink;
import app.ui.listener2.CancelClickListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.MyScrollView;

/**
 * Unbinder implementation whose target field doubles as the bound/cleared flag: non-null from
 * construction until the first unbind, null afterwards.
 */
public class AddEditContractOrderFragment_ViewBinding implements Unbinder {
  public AddEditContractOrderFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; for cancel, release and
   * add-product this binding is the only place the view is stored.
   */
  public View viewCustomerName;

  public View viewContact;

  public View viewRelatedOpportunity;

  public View viewContractStatus;

  public View viewSigningDate;

  public View viewExpiryDate;

  public View viewImportance;

  public View viewParticipant;

  public View viewCancel;

  public View viewAddProduct;

  public View viewRelease;

  /**
   * Every lookup uses ButterKnife's required-view helpers, which throw when an id is missing from
   * source or the view has the wrong type. The description string names the field or method in
   * that error, so a layout lacking any of these ids fails here rather than at first use.
   */
  @UiThread
  public AddEditContractOrderFragment_ViewBinding(final AddEditContractOrderFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View, cast into the fragment's typed field,
    // stored for unbind, then given its listener.
    View view;
    target.mEtContractNumber = Utils.findRequiredViewAsType(source, R.id.et_contract_number, "field 'mEtContractNumber'", EditText.class);
    target.mEtContractName = Utils.findRequiredViewAsType(source, R.id.et_contract_name, "field 'mEtContractName'", EditText.class);
    // For example, tv_customer_name is found once, cast to TextView for mTvCustomerName, and the
    // same instance is stored in viewCustomerName and receives the customer-name listener.
    view = Utils.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName' and method 'onClick'");
    target.mTvCustomerName = Utils.castView(view, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
    viewCustomerName = view;
    view.setOnClickListener(new AddEditContractOrderCustomerNameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'mTvContact' and method 'onClick'");
    target.mTvContact = Utils.castView(view, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    viewContact = view;
    view.setOnClickListener(new AddEditContractOrderContactClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_related_opportunity, "field 'mTvRelatedOpportunity' and method 'onClick'");
    target.mTvRelatedOpportunity = Utils.castView(view, R.id.tv_related_opportunity, "field 'mTvRelatedOpportunity'", TextView.class);
    viewRelatedOpportunity = view;
    view.setOnClickListener(new AddEditContractOrderClickDelegate(this, target));
    view = Utils.findRequiredView(source, R.id.tv_contract_status, "field 'mTvContractStatus' and method 'onClick'");
    target.mTvContractStatus = Utils.castView(view, R.id.tv_contract_status, "field 'mTvContractStatus'", TextView.class);
    viewContractStatus = view;
    view.setOnClickListener(new AddEditContractOrderClickRouter(this, target));
    // Signatory, amount, product container and scroll view are bound without listeners, so taps on
    // them are not routed through this binding.
    target.mEtSignatory = Utils.findRequiredViewAsType(source, R.id.et_signatory, "field 'mEtSignatory'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_signing_date, "field 'mTvSigningDate' and method 'onClick'");
    target.mTvSigningDate = Utils.castView(view, R.id.tv_signing_date, "field 'mTvSigningDate'", TextView.class);
    viewSigningDate = view;
    view.setOnClickListener(new AddEditContractOrderClickRelay(this, target));
    view = Utils.findRequiredView(source, R.id.tv_expiry_date, "field 'mTvExpiryDate' and method 'onClick'");
    target.mTvExpiryDate = Utils.castView(view, R.id.tv_expiry_date, "field 'mTvExpiryDate'", TextView.class);
    viewExpiryDate = view;
    view.setOnClickListener(new AddEditContractOrderClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.tv_importance, "field 'mTvImportance' and method 'onClick'");
    target.mTvImportance = Utils.castView(view, R.id.tv_importance, "field 'mTvImportance'", TextView.class);
    viewImportance = view;
    view.setOnClickListener(new AddEditContractOrderClickHook(this, target));
    view = Utils.findRequiredView(source, R.id.tv_participant, "field 'mTvParticipant' and method 'onClick'");
    target.mTvParticipant = Utils.castView(view, R.id.tv_participant, "field 'mTvParticipant'", TextView.class);
    viewParticipant = view;
    view.setOnClickListener(new AddEditContractOrderClickSink(this, target));
    target.mEtContractAmount = Utils.findRequiredViewAsType(source, R.id.et_contract_amount, "field 'mEtContractAmount'", EditText.class);
    target.mLlProductContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_container, "field 'mLlProductContainer'", LinearLayout.class);
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", MyScrollView.class);
    // Bound as a plain View with no cast, so the layout may use any view type for
    // content_top_line.
    target.mContentTopLine = Utils.findRequiredView(source, R.id.content_top_line, "field 'mContentTopLine'");
    // These three views have no fragment field; they are looked up only to attach a listener and
    // are kept only in this binding.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new CancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
    viewRelease = view;
    view.setOnClickListener(new AddEditClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_add_product, "method 'onClick'");
    viewAddProduct = view;
    view.setOnClickListener(new AddEditContractOrderAddProductClickListener(this, target));
  }

  /**
   * Reads target into a local and nulls the field before any other work, so a second call reaches
   * the null check and throws IllegalStateException instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddEditContractOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every fragment view field set in the constructor, so the fragment no longer
    // references the old view tree.
    target.mEtContractNumber = null;
    target.mEtContractName = null;
    target.mTvCustomerName = null;
    target.mTvContact = null;
    target.mTvRelatedOpportunity = null;
    target.mTvContractStatus = null;
    target.mEtSignatory = null;
    target.mTvSigningDate = null;
    target.mTvExpiryDate = null;
    target.mTvImportance = null;
    target.mTvParticipant = null;
    target.mEtContractAmount = null;
    target.mLlProductContainer = null;
    target.mSvContent = null;
    target.mContentTopLine = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding can no longer call into the fragment or this binding.
    viewCustomerName.setOnClickListener(null);
    viewCustomerName = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewRelatedOpportunity.setOnClickListener(null);
    viewRelatedOpportunity = null;
    viewContractStatus.setOnClickListener(null);
    viewContractStatus = null;
    viewSigningDate.setOnClickListener(null);
    viewSigningDate = null;
    viewExpiryDate.setOnClickListener(null);
    viewExpiryDate = null;
    viewImportance.setOnClickListener(null);
    viewImportance = null;
    viewParticipant.setOnClickListener(null);
    viewParticipant = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewRelease.setOnClickListener(null);
    viewRelease = null;
    viewAddProduct.setOnClickListener(null);
    viewAddProduct = null;
  }
}
