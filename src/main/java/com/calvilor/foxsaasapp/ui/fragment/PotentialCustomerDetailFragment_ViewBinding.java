/*
 * Binds the thirteen views of the customer detail layout into a PotentialCustomerDetailFragment
 * and clears them again in unbind. The constructor looks up each id in the inflated root and casts
 * it to its field's type; ButterKnife throws if an id is missing or has another type. None of
 * these views gets a listener here; the fragment sets up the pager and contact views itself.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;

public class PotentialCustomerDetailFragment_ViewBinding implements Unbinder {

    /**
     * Cleared at the start of unbind, so a second unbind finds null and throws.
     */
    public PotentialCustomerDetailFragment target;

    @UiThread
    public PotentialCustomerDetailFragment_ViewBinding(PotentialCustomerDetailFragment target, View source) {
        this.target = target;

        // Every lookup is required, so the layout must contain all thirteen ids before the
        // fragment can show anything.
        target.mVpDetailContact = Utils.findRequiredViewAsType(source, R.id.vp_detail_contact, "field 'mVpDetailContact'", ViewPager.class);
        target.mLlIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.ll_indicator_container, "field 'mLlIndicatorContainer'", LinearLayout.class);
        target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
        target.mTvCustomerArea = Utils.findRequiredViewAsType(source, R.id.tv_customer_area, "field 'mTvCustomerArea'", TextView.class);
        target.mTvCustomerIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_customer_industry_type, "field 'mTvCustomerIndustryType'", TextView.class);
        target.mTvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'", TextView.class);
        target.mTvStaffSize = Utils.findRequiredViewAsType(source, R.id.tv_staff_size, "field 'mTvStaffSize'", TextView.class);
        target.mTvRegisteredCapital = Utils.findRequiredViewAsType(source, R.id.tv_registered_capital, "field 'mTvRegisteredCapital'", TextView.class);
        target.mTvRegisteredTime = Utils.findRequiredViewAsType(source, R.id.tv_registered_time, "field 'mTvRegisteredTime'", TextView.class);
        target.mTvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'mTvCustomerAddress'", TextView.class);
        target.mTvCustomerIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_customer_introduction, "field 'mTvCustomerIntroduction'", TextView.class);
        target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
        target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target before nulling the field, so the fragment's fields can still be cleared
        // through the copy.
        PotentialCustomerDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any fragment code that touches a view, such as initView, would
        // meet null fields until the fragment binds again.
        target.mVpDetailContact = null;
        target.mLlIndicatorContainer = null;
        target.mTvCustomerName = null;
        target.mTvCustomerArea = null;
        target.mTvCustomerIndustryType = null;
        target.mTvCustomerPhone = null;
        target.mTvStaffSize = null;
        target.mTvRegisteredCapital = null;
        target.mTvRegisteredTime = null;
        target.mTvCustomerAddress = null;
        target.mTvCustomerIntroduction = null;
        target.mTvSource = null;
        target.mTvUpdateTime = null;
    }
}
