/*
 * Binds the views of a contact detail layout into fields of a ContactDetailFragment and releases
 * them again. The constructor looks up each required view in the source view by resource id and
 * stores it on the target. It also attaches a ContactDetailClickListener to the contact card row.
 * unbind() nulls those fields and detaches the listener. The binding keeps the target and the card
 * view between the two calls, so unbind must follow construction and may run only once.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener2.ContactDetailClickListener;

import com.calvilor.foxsaasapp.R;

public class ContactDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind() sets it to null; that null is how a second unbind() call is
   * detected.
   */
  public ContactDetailFragment target;

  /**
   * Kept separately so unbind() can still detach the click listener after target.mRlContactCard
   * has been cleared.
   */
  public View viewRlContactCard;

  @UiThread
  public ContactDetailFragment_ViewBinding(final ContactDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error if the id is missing from the layout or the view is not a
    // TextView; the quoted text names the field in that error.
    target.mTvPrincipalProfile = Utils.findRequiredViewAsType(source, R.id.tv_contact_principal_profile, "field 'mTvPrincipalProfile'", TextView.class);
    target.mTvPrincipalName = Utils.findRequiredViewAsType(source, R.id.tv_contact_principal_name, "field 'mTvPrincipalName'", TextView.class);
    target.mTvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'mTvContactName'", TextView.class);
    target.mTvRelatedCustomer = Utils.findRequiredViewAsType(source, R.id.tv_related_customer, "field 'mTvRelatedCustomer'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvParticipant = Utils.findRequiredViewAsType(source, R.id.tv_participant, "field 'mTvParticipant'", TextView.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    target.mTvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQq'", TextView.class);
    target.mTvImportance = Utils.findRequiredViewAsType(source, R.id.tv_importance, "field 'mTvImportance'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvFounder = Utils.findRequiredViewAsType(source, R.id.tv_founder, "field 'mTvFounder'", TextView.class);
    target.mTvCreatedDate = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'mTvCreatedDate'", TextView.class);
    // The card is looked up untyped first so the same View object serves both the typed field and
    // the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rl_contact_card, "field 'mRlContactCard' and method 'onClick'");
    target.mRlContactCard = Utils.castView(view, R.id.rl_contact_card, "field 'mRlContactCard'", RelativeLayout.class);
    viewRlContactCard = view;
    // The listener receives both this binding and the target, so the click is handled outside the
    // fragment itself.
    view.setOnClickListener(new ContactDetailClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDetailFragment target = this.target;
    // The first unbind() nulls this.target, so any later call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrincipalProfile = null;
    target.mTvPrincipalName = null;
    target.mTvContactName = null;
    target.mTvRelatedCustomer = null;
    target.mTvDepartment = null;
    target.mTvPosition = null;
    target.mTvMobile = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvParticipant = null;
    target.mTvWechat = null;
    target.mTvQq = null;
    target.mTvImportance = null;
    target.mTvRemark = null;
    target.mTvFounder = null;
    target.mTvCreatedDate = null;
    target.mRlContactCard = null;

    // Uses the kept reference because the target's card field was set to null just above.
    viewRlContactCard.setOnClickListener(null);
    viewRlContactCard = null;
  }
}
