/*
 * Connects the views of the sales-record detail layout to the fragment's public view fields and
 * attaches a click listener to the title card. The constructor does all lookups at once; each
 * required id must exist with the expected type, or the ButterKnife lookup throws. unbind reverses
 * the work by clearing the fields and removing the listener, and it can run only once per binding.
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

import app.ui.listener2.SalesRecordDetailClickListener;

import com.calvilor.foxsaasapp.R;

public class SalesRecordDetailFragment_ViewBinding implements Unbinder {
  public SalesRecordDetailFragment target;

  /**
   * Holds the title card separately from the fragment field so unbind can detach its listener
   * after the field is nulled.
   */
  public View titleCardView;

  @UiThread
  public SalesRecordDetailFragment_ViewBinding(SalesRecordDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvPrincipalProfile = Utils.findRequiredViewAsType(source, R.id.tv_principal_profile, "field 'mTvPrincipalProfile'", TextView.class);
    target.mTvPrincipalName = Utils.findRequiredViewAsType(source, R.id.tv_principal_name, "field 'mTvPrincipalName'", TextView.class);
    // Looked up as a plain View first because the same view is both cast into the field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.rl_title_card, "field 'mRlTitleCard' and method 'onClick'");
    target.mRlTitleCard = Utils.castView(view, R.id.rl_title_card, "field 'mRlTitleCard'", RelativeLayout.class);
    titleCardView = view;
    // The listener receives both this binding and the fragment.
    view.setOnClickListener(new SalesRecordDetailClickListener(this, target));
    target.mTvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'mTvTheme'", TextView.class);
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
    target.mTvRelatedContract = Utils.findRequiredViewAsType(source, R.id.tv_related_contract, "field 'mTvRelatedContract'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvServiceStartTime = Utils.findRequiredViewAsType(source, R.id.tv_service_start_time, "field 'mTvServiceStartTime'", TextView.class);
    target.mTvServiceEndTime = Utils.findRequiredViewAsType(source, R.id.tv_service_end_time, "field 'mTvServiceEndTime'", TextView.class);
    target.mTvImportance = Utils.findRequiredViewAsType(source, R.id.tv_importance, "field 'mTvImportance'", TextView.class);
    target.mTvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'mTvServiceContent'", TextView.class);
    target.mRvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'mRvAttachment'", RecyclerView.class);
    target.mTvParticipant = Utils.findRequiredViewAsType(source, R.id.tv_participant, "field 'mTvParticipant'", TextView.class);
    target.mTvFounder = Utils.findRequiredViewAsType(source, R.id.tv_founder, "field 'mTvFounder'", TextView.class);
    target.mTvCreatedDate = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'mTvCreatedDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesRecordDetailFragment target = this.target;
    // A second call throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the destroyed view hierarchy be released while the fragment
    // instance lives on.
    target.mTvPrincipalProfile = null;
    target.mTvPrincipalName = null;
    target.mRlTitleCard = null;
    target.mTvTheme = null;
    target.mTvCustomerName = null;
    target.mTvRelatedContract = null;
    target.mTvStatus = null;
    target.mTvServiceStartTime = null;
    target.mTvServiceEndTime = null;
    target.mTvImportance = null;
    target.mTvServiceContent = null;
    target.mRvAttachment = null;
    target.mTvParticipant = null;
    target.mTvFounder = null;
    target.mTvCreatedDate = null;

    // Removing the listener drops its references to this binding and the fragment.
    titleCardView.setOnClickListener(null);
    titleCardView = null;
  }
}
