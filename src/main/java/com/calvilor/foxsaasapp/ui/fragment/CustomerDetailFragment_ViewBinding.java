/*
 * Binds the views of a CustomerDetailFragment's layout to the fragment's fields and wires the
 * customer card's click handler, then undoes both on unbind. The constructor looks up each id in
 * the given root view and stores the typed view straight into the fragment. It also keeps the card
 * view so unbind can detach its listener. unbind clears every bound field and may run only once,
 * after the constructor has finished.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.CustomerDetailClickListener;

import com.calvilor.foxsaasapp.R;

public class CustomerDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
     * bindings were already cleared.
     */
    public CustomerDetailFragment target;
    /**
     * Kept apart from the fragment's field so unbind can still remove the click listener after it
     * has nulled mRlCustomerCard.
     */
    public View cardClickView;

    /**
     * Must run on the UI thread with the inflated root as source. Each required lookup throws if
     * its id is missing from that view, so the layout must contain all twenty ids.
     */
    @UiThread
    public CustomerDetailFragment_ViewBinding(final CustomerDetailFragment target, View source) {
        this.target = target;

        // Each lookup also checks the view's class, so turning one of these layout widgets into
        // something other than a TextView fails here rather than at first use.
        target.mTvPrincipalProfile = Utils.findRequiredViewAsType(source, R.id.tv_customer_principal_profile, "field 'mTvPrincipalProfile'", TextView.class);
        target.mTvPrincipalName = Utils.findRequiredViewAsType(source, R.id.tv_customer_principal_name, "field 'mTvPrincipalName'", TextView.class);
        target.mTvPrincipalPosition = Utils.findRequiredViewAsType(source, R.id.tv_customer_principal_position, "field 'mTvPrincipalPosition'", TextView.class);
        target.mTvPrincipalFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_customer_principal_follow_time, "field 'mTvPrincipalFollowTime'", TextView.class);
        target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
        target.mTvCustomerTypes = Utils.findRequiredViewAsType(source, R.id.tv_customer_types, "field 'mTvCustomerTypes'", TextView.class);
        target.mTvCustomerRole = Utils.findRequiredViewAsType(source, R.id.tv_customer_role, "field 'mTvCustomerRole'", TextView.class);
        target.mTvCustomerIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_customer_industry_type, "field 'mTvCustomerIndustryType'", TextView.class);
        target.mTvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'", TextView.class);
        target.mTvCustomerArea = Utils.findRequiredViewAsType(source, R.id.tv_customer_area, "field 'mTvCustomerArea'", TextView.class);
        target.mTvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'mTvCustomerAddress'", TextView.class);
        target.mTvCustomerIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_customer_introduction, "field 'mTvCustomerIntroduction'", TextView.class);
        target.mTvCustomerUrl = Utils.findRequiredViewAsType(source, R.id.tv_customer_url, "field 'mTvCustomerUrl'", TextView.class);
        target.mTvCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_customer_source, "field 'mTvCustomerSource'", TextView.class);
        target.mTvCustomerStaffSize = Utils.findRequiredViewAsType(source, R.id.tv_customer_staff_size, "field 'mTvCustomerStaffSize'", TextView.class);
        target.mTvCustomerRemark = Utils.findRequiredViewAsType(source, R.id.tv_customer_remark, "field 'mTvCustomerRemark'", TextView.class);
        target.mTvCustomerFounder = Utils.findRequiredViewAsType(source, R.id.tv_customer_founder, "field 'mTvCustomerFounder'", TextView.class);
        target.mTvCustomerCreatedDate = Utils.findRequiredViewAsType(source, R.id.tv_customer_created_date, "field 'mTvCustomerCreatedDate'", TextView.class);
        target.mTvCustomerParticipant = Utils.findRequiredViewAsType(source, R.id.tv_customer_participant, "field 'mTvCustomerParticipant'", TextView.class);
        // The card is fetched untyped first because the same View serves three uses: the
        // RelativeLayout field, the kept cardClickView, and the host of the click listener.
        View mRlCustomerCard = Utils.findRequiredView(source, R.id.rl_customer_card, "field 'mRlCustomerCard' and method 'onClick'");
        target.mRlCustomerCard = Utils.castView(mRlCustomerCard, R.id.rl_customer_card, "field 'mRlCustomerCard'", RelativeLayout.class);
        cardClickView = mRlCustomerCard;
        // The listener receives both this binding and the fragment; it is the only handler
        // installed by this binding.
        mRlCustomerCard.setOnClickListener(new CustomerDetailClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerDetailFragment target = this.target;
        // A second call, or any call after target was cleared, throws here instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        target.mTvPrincipalProfile = null;
        target.mTvPrincipalName = null;
        target.mTvPrincipalPosition = null;
        target.mTvPrincipalFollowTime = null;
        target.mTvCustomerName = null;
        target.mTvCustomerTypes = null;
        target.mTvCustomerRole = null;
        target.mTvCustomerIndustryType = null;
        target.mTvCustomerPhone = null;
        target.mTvCustomerArea = null;
        target.mTvCustomerAddress = null;
        target.mTvCustomerIntroduction = null;
        target.mTvCustomerUrl = null;
        target.mTvCustomerSource = null;
        target.mTvCustomerStaffSize = null;
        target.mTvCustomerRemark = null;
        target.mTvCustomerFounder = null;
        target.mTvCustomerCreatedDate = null;
        target.mTvCustomerParticipant = null;
        target.mRlCustomerCard = null;

        // Uses the kept view because the fragment's own card field is already null here; removing
        // the listener stops the view from referring to this binding and the fragment.
        cardClickView.setOnClickListener(null);
        cardClickView = null;
    }
}
