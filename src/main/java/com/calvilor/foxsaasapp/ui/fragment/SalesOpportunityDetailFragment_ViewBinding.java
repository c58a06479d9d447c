/*
 * Binds the detail fragment's views to its fields and wires the title card's click, then undoes
 * both in unbind. The constructor looks up each required view in source and stores it on target.
 * It also keeps the title card in viewTitleCard so unbind can later detach its listener. unbind
 * clears target before anything else, so a second call throws IllegalStateException; build this on
 * the UI thread once the layout is inflated.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.SalesOpportunityDetailClickListener;

import com.calvilor.foxsaasapp.R;

public class SalesOpportunityDetailFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how unbind detects a repeated call.
     */
    public SalesOpportunityDetailFragment target;

    /**
     * Kept only so unbind can remove the click listener set in the constructor.
     */
    public View viewTitleCard;

    @UiThread
    public SalesOpportunityDetailFragment_ViewBinding(final SalesOpportunityDetailFragment target,
                                                      View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field in its message,
        // when the id is absent from source or the view has a different type.
        target.mTvPrincipalProfile = Utils.findRequiredViewAsType(source, R.id.tv_principal_profile, "field 'mTvPrincipalProfile'", TextView.class);
        target.mTvPrincipalName = Utils.findRequiredViewAsType(source, R.id.tv_principal_name, "field 'mTvPrincipalName'", TextView.class);
        target.mTvOpportunityName = Utils.findRequiredViewAsType(source, R.id.tv_opportunity_name, "field 'mTvOpportunityName'", TextView.class);
        target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mTvImportance = Utils.findRequiredViewAsType(source, R.id.tv_importance, "field 'mTvImportance'", TextView.class);
        target.mTvCompetitor = Utils.findRequiredViewAsType(source, R.id.tv_competitor, "field 'mTvCompetitor'", TextView.class);
        target.mRvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'mRvAttachment'", RecyclerView.class);
        target.mTvParticipant = Utils.findRequiredViewAsType(source, R.id.tv_participant, "field 'mTvParticipant'", TextView.class);
        target.mTvTransactionDate = Utils.findRequiredViewAsType(source, R.id.tv_transaction_date, "field 'mTvTransactionDate'", TextView.class);
        target.mTvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tv_transaction_amount, "field 'mTvTransactionAmount'", TextView.class);
        target.mTvFounder = Utils.findRequiredViewAsType(source, R.id.tv_founder, "field 'mTvFounder'", TextView.class);
        target.mTvCreatedDate = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'mTvCreatedDate'", TextView.class);
        // The same view backs both the field and the click, so it is looked up once, then cast for
        // the field and given the listener.
        view = Utils.findRequiredView(source, R.id.rl_title_card, "field 'mRlTitleCard' and method 'onClick'");
        target.mRlTitleCard = Utils.castView(view, R.id.rl_title_card, "field 'mRlTitleCard'", RelativeLayout.class);
        viewTitleCard = view;
        // The listener is built with this binding and the target fragment.
        view.setOnClickListener(new SalesOpportunityDetailClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesOpportunityDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails at the check above instead of
        // nulling fields twice.
        this.target = null;

        target.mTvPrincipalProfile = null;
        target.mTvPrincipalName = null;
        target.mTvOpportunityName = null;
        target.mTvCustomerName = null;
        target.mTvProgress = null;
        target.mTvImportance = null;
        target.mTvCompetitor = null;
        target.mRvAttachment = null;
        target.mTvParticipant = null;
        target.mTvTransactionDate = null;
        target.mTvTransactionAmount = null;
        target.mTvFounder = null;
        target.mTvCreatedDate = null;
        target.mRlTitleCard = null;

        // Detaching drops the listener built in the constructor, so the view no longer holds it.
        viewTitleCard.setOnClickListener(null);
        viewTitleCard = null;
    }
}
