/*
 * Looks up each view of the follow-up record detail layout by resource id inside the given root
 * view, stores it in the matching field of FollowupRecordDetailFragment, and puts a click listener
 * on the principal card. unbind reverses this by nulling those fields and removing the listener.
 * Create it once per inflated view. Call unbind at most once, because a second call throws.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.FollowupRecordDetailClickListener;

import com.calvilor.foxsaasapp.R;

public class FollowupRecordDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  public FollowupRecordDetailFragment target;

  /**
   * Keeps the raw card view apart from target.mRlPrincipalCard, so unbind can still reach it to
   * remove the listener after the target field has been nulled.
   */
  public View viewPrincipalCard;

  @UiThread
  public FollowupRecordDetailFragment_ViewBinding(final FollowupRecordDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws if the id is missing from the layout or the view has a
    // different type. The quoted description names the field in that error.
    target.mTvPrincipalProfile = Utils.findRequiredViewAsType(source, R.id.tv_principal_profile, "field 'mTvPrincipalProfile'", TextView.class);
    target.mTvPrincipalName = Utils.findRequiredViewAsType(source, R.id.tv_principal_name, "field 'mTvPrincipalName'", TextView.class);
    target.mTvPrincipalPosition = Utils.findRequiredViewAsType(source, R.id.tv_principal_position, "field 'mTvPrincipalPosition'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
    target.mTvFollowupTime = Utils.findRequiredViewAsType(source, R.id.tv_followup_time, "field 'mTvFollowupTime'", TextView.class);
    target.mTvFollowupType = Utils.findRequiredViewAsType(source, R.id.tv_followup_type, "field 'mTvFollowupType'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvVisitContent = Utils.findRequiredViewAsType(source, R.id.tv_visit_content, "field 'mTvVisitContent'", TextView.class);
    target.mTvParticipate = Utils.findRequiredViewAsType(source, R.id.tv_participate, "field 'mTvParticipate'", TextView.class);
    target.mTvReviewer = Utils.findRequiredViewAsType(source, R.id.tv_reviewer, "field 'mTvReviewer'", TextView.class);
    target.mTvCcTo = Utils.findRequiredViewAsType(source, R.id.tv_cc_to, "", TextView.class);
    target.mTvFounder = Utils.findRequiredViewAsType(source, R.id.tv_founder, "field 'mTvFounder'", TextView.class);
    target.mTvCreatedDate = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'mTvCreatedDate'", TextView.class);
    // The card is looked up as a plain View and cast afterwards, because the uncast view is also
    // needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.rl_principal_card, "field 'mRlPrincipalCard' and method 'onClick'");
    target.mRlPrincipalCard = Utils.castView(view, R.id.rl_principal_card, "field 'mRlPrincipalCard'", RelativeLayout.class);
    viewPrincipalCard = view;
    // The listener gets both this binding and the fragment, so a click on the card can be
    // forwarded to the fragment's handler.
    view.setOnClickListener(new FollowupRecordDetailClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowupRecordDetailFragment target = this.target;
    // The target is copied to a local and the field is cleared first, so the guard fires on any
    // later call even though the fields below are nulled from the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrincipalProfile = null;
    target.mTvPrincipalName = null;
    target.mTvPrincipalPosition = null;
    target.mTvTitle = null;
    target.mTvStatus = null;
    target.mTvCustomerName = null;
    target.mTvFollowupTime = null;
    target.mTvFollowupType = null;
    target.mTvContact = null;
    target.mTvVisitContent = null;
    target.mTvParticipate = null;
    target.mTvReviewer = null;
    target.mTvCcTo = null;
    target.mTvFounder = null;
    target.mTvCreatedDate = null;
    target.mRlPrincipalCard = null;

    // The listener is detached before the reference is dropped, so the card view no longer reaches
    // this binding or the fragment through its listener.
    viewPrincipalCard.setOnClickListener(null);
    viewPrincipalCard = null;
  }
}
