/*
 * Connects AllCustomerDetailActivity's view fields and click handling to the views of its inflated
 * layout, and is built by ButterKnife.bind through its _ViewBinding name. The constructor looks up
 * each required view by id in source, casts it to the field's type and stores it on the target.
 * Eight clickable views also get a listener built from this binding and the target, and the
 * binding keeps those views so it can detach the listeners later. unbind reverses all of this: it
 * fails on a second call, clears the target reference, nulls the target's view fields and removes
 * every listener it set.
 */
package com.calvilor.foxsaasapp.ui.activity;

import app.ui.listener.AllCustomerButtonListener;
import app.ui.listener.AllCustomerDetailClick;
import app.ui.listener.AllCustomerTapListener;
import app.ui.listener.AllCustomerViewClickListener;
import app.ui.listener.AllCustomerViewListener;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;

public class AllCustomerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    public AllCustomerDetailActivity target;

    /**
     * These views are kept here only so unbind can remove the listeners set on them.
     */
    public View viewAddFollowUp;
    public View viewDistributionCustomer;
    public View viewMoreOperate;
    public View viewTitleBarBack;
    public View viewCollectCustomer;
    public View viewContactHim;
    public View viewAddCustomer;
    public View viewPutInMine;

    @UiThread
    public AllCustomerDetailActivity_ViewBinding(final AllCustomerDetailActivity target, View source) {
        this.target = target;

        View view;
        // Display-only views get a field and no listener.
        target.mTvTitleBarName = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_name, "field 'mTvTitleBarName'", TextView.class);
        target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
        target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
        target.mTvCustomerLocation = Utils.findRequiredViewAsType(source, R.id.tv_customer_location, "field 'mTvCustomerLocation'", TextView.class);
        target.mTvCustomerIndustry = Utils.findRequiredViewAsType(source, R.id.tv_customer_industry, "field 'mTvCustomerIndustry'", TextView.class);
        target.mLlCustomerTotal = Utils.findRequiredViewAsType(source, R.id.ll_customer_total, "field 'mLlCustomerTotal'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tbl_customer_detail, "field 'mTabLayout'", CommonTabLayout.class);
        // Views that are both fields and clickable are found once, cast for the field and kept for
        // the listener. Each of these four gets a different listener class built from this binding
        // and the target.
        view = Utils.findRequiredView(source, R.id.tv_more_operate, "field 'mTvMoreOperate' and method 'onClick'");
        target.mTvMoreOperate = Utils.castView(view, R.id.tv_more_operate, "field 'mTvMoreOperate'", TextView.class);
        viewMoreOperate = view;
        view.setOnClickListener(new AllCustomerViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_contact_him, "field 'mTvContactHim' and method 'onClick'");
        target.mTvContactHim = Utils.castView(view, R.id.tv_contact_him, "field 'mTvContactHim'", TextView.class);
        viewContactHim = view;
        view.setOnClickListener(new AllCustomerButtonListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_put_in_mine, "field 'mTvPutInMine' and method 'onClick'");
        target.mTvPutInMine = Utils.castView(view, R.id.tv_put_in_mine, "field 'mTvPutInMine'", TextView.class);
        viewPutInMine = view;
        view.setOnClickListener(new AllCustomerViewListener(this, target));
        view = Utils.findRequiredView(source, R.id.fab_add_customer, "field 'mFabAddCustomer' and method 'onClick'");
        target.mFabAddCustomer = Utils.castView(view, R.id.fab_add_customer, "field 'mFabAddCustomer'", FloatingActionButton.class);
        viewAddCustomer = view;
        view.setOnClickListener(new AllCustomerTapListener(this, target));
        // The activity switches the container and the three action bars between shown and hidden,
        // so they need fields but no listeners.
        target.mFlCustomerDetail = Utils.findRequiredViewAsType(source, R.id.fl_customer_detail, "field 'mFlCustomerDetail'", FrameLayout.class);
        target.mLl_customer_operate = Utils.findRequiredViewAsType(source, R.id.ll_customer_operate, "field 'mLl_customer_operate'", LinearLayout.class);
        target.mLl_high_seas_customer_operate = Utils.findRequiredViewAsType(source, R.id.ll_high_seas_customer_operate, "field 'mLl_high_seas_customer_operate'", LinearLayout.class);
        target.mLl_potential_customer_operate = Utils.findRequiredViewAsType(source, R.id.ll_potential_customer_operate, "field 'mLl_potential_customer_operate'", LinearLayout.class);
        // These four views only get listeners, so the target has no field for them.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'onClick'");
        viewTitleBarBack = view;
        view.setOnClickListener(new AllCustomerDetailBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_add_follow_up, "method 'onClick'");
        viewAddFollowUp = view;
        view.setOnClickListener(new FollowUpClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_collect_customer, "method 'onClick'");
        viewCollectCustomer = view;
        view.setOnClickListener(new CollectClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_distribution_customer, "method 'onClick'");
        viewDistributionCustomer = view;
        view.setOnClickListener(new AllCustomerDetailClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AllCustomerDetailActivity target = this.target;
        // A second call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor set on the activity.
        target.mTvTitleBarName = null;
        target.mRlTitleBar = null;
        target.mTvCustomerName = null;
        target.mTvCustomerLocation = null;
        target.mTvCustomerIndustry = null;
        target.mLlCustomerTotal = null;
        target.mTabLayout = null;
        target.mTvMoreOperate = null;
        target.mTvContactHim = null;
        target.mTvPutInMine = null;
        target.mFabAddCustomer = null;
        target.mFlCustomerDetail = null;
        target.mLl_customer_operate = null;
        target.mLl_high_seas_customer_operate = null;
        target.mLl_potential_customer_operate = null;

        // Each of the eight kept views loses the listener set in the constructor before the
        // reference to it is dropped.
        viewMoreOperate.setOnClickListener(null);
        viewMoreOperate = null;
        viewContactHim.setOnClickListener(null);
        viewContactHim = null;
        viewPutInMine.setOnClickListener(null);
        viewPutInMine = null;
        viewAddCustomer.setOnClickListener(null);
        viewAddCustomer = null;
        viewTitleBarBack.setOnClickListener(null);
        viewTitleBarBack = null;
        viewAddFollowUp.setOnClickListener(null);
        viewAddFollowUp = null;
        viewCollectCustomer.setOnClickListener(null);
        viewCollectCustomer = null;
        viewDistributionCustomer.setOnClickListener(null);
        viewDistributionCustomer = null;
    }
}
