/*
 * Connects a ContractOrderDetailFragment to its inflated layout. The constructor looks up each
 * required view by id in the given source view, stores it in the fragment's fields, and attaches a
 * ContractOrderDetailClickDelegate to the title card. unbind reverses this by clearing those
 * fields and the click listener. It may run only once, because a second call finds target already
 * null and throws.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener2.ContractOrderDetailClickDelegate;

import com.calvilor.foxsaasapp.R;

public class ContractOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose view fields are filled. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  public ContractOrderDetailFragment target;

  /**
   * The same view as mRlTitleCard, kept here so unbind can remove its click listener after the
   * fragment's field is cleared.
   */
  public View titleCardView;

  @UiThread
  public ContractOrderDetailFragment_ViewBinding(ContractOrderDetailFragment target, View source) {
    this.target = target;

    // Each lookup uses Butter Knife's Utils, which fails if the id is absent from source or the
    // view has a different class. The quoted text only names the field in that failure message.
    target.mTvPrincipalProfile = Utils.findRequiredViewAsType(source, R.id.tv_principal_profile, "field 'mTvPrincipalProfile'", TextView.class);
    target.mTvPrincipalName = Utils.findRequiredViewAsType(source, R.id.tv_principal_name, "field 'mTvPrincipalName'", TextView.class);
    View view;
    // The title card is fetched as a plain View first because one reference serves the field, the
    // listener and titleCardView.
    view = Utils.findRequiredView(source, R.id.rl_title_card, "field 'mRlTitleCard' and method 'onClick'");
    target.mRlTitleCard = Utils.castView(view, R.id.rl_title_card, "field 'mRlTitleCard'", RelativeLayout.class);
    titleCardView = view;
    // Only the title card gets a click listener; every other view bound here is display-only.
    view.setOnClickListener(new ContractOrderDetailClickDelegate(this, target));
    target.mTvContractNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'mTvContractNumber'", TextView.class);
    target.mTvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'mTvContractName'", TextView.class);
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvRelatedOpportunity = Utils.findRequiredViewAsType(source, R.id.tv_related_opportunity, "field 'mTvRelatedOpportunity'", TextView.class);
    target.mTvContractStatus = Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'mTvContractStatus'", TextView.class);
    target.mTvSignatory = Utils.findRequiredViewAsType(source, R.id.tv_signatory, "field 'mTvSignatory'", TextView.class);
    target.mTvSigningDate = Utils.findRequiredViewAsType(source, R.id.tv_signing_date, "field 'mTvSigningDate'", TextView.class);
    target.mTvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'mTvExpiryDate'", TextView.class);
    target.mTvImportance = Utils.findRequiredViewAsType(source, R.id.tv_importance, "field 'mTvImportance'", TextView.class);
    // The attachment list is the only RecyclerView bound here; the rest are TextViews.
    target.mRvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'mRvAttachment'", RecyclerView.class);
    target.mTvParticipant = Utils.findRequiredViewAsType(source, R.id.tv_participant, "field 'mTvParticipant'", TextView.class);
    target.mTvContractAmount = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount, "field 'mTvContractAmount'", TextView.class);
    target.mTvFounder = Utils.findRequiredViewAsType(source, R.id.tv_founder, "field 'mTvFounder'", TextView.class);
    target.mTvCreatedDate = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'mTvCreatedDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractOrderDetailFragment target = this.target;
    // Guards against a second unbind. Target is read into a local and nulled before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the destroyed view hierarchy be garbage collected while
    // the fragment instance may live on.
    target.mTvPrincipalProfile = null;
    target.mTvPrincipalName = null;
    target.mRlTitleCard = null;
    target.mTvContractNumber = null;
    target.mTvContractName = null;
    target.mTvCustomerName = null;
    target.mTvContact = null;
    target.mTvRelatedOpportunity = null;
    target.mTvContractStatus = null;
    target.mTvSignatory = null;
    target.mTvSigningDate = null;
    target.mTvExpiryDate = null;
    target.mTvImportance = null;
    target.mRvAttachment = null;
    target.mTvParticipant = null;
    target.mTvContractAmount = null;
    target.mTvFounder = null;
    target.mTvCreatedDate = null;

    // Removing the listener breaks the link from the view back to this binding and the fragment
    // through the delegate.
    titleCardView.setOnClickListener(null);
    titleCardView = null;
  }
}
