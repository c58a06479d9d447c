/*
 * Connects SalesOpportunityDetailActivity to its layout. Five header and tab views are looked up
 * by id and stored in the activity's fields. Four more views get click listeners only, and each
 * listener receives this binding and the activity. The clickable views are kept here because the
 * activity has no fields for them and unbind needs them to detach the listeners. unbind clears
 * everything once and throws on a second call.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.SalesOpportunityDetailBackClickListener;
import app.ui.listener.SalesOpportunityClickListener;
import app.ui.listener.SalesOpportunityDetailTransferClickListener;
import app.saas.core.ui.listener.SalesOpportunityAddListener;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;

public class SalesOpportunityDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind relies on that.
     */
    public SalesOpportunityDetailActivity target;

    public View viewTitleBarBack;
    public View viewMoreOperate;
    public View viewTransfer;
    public View viewFabAddBtn;

    @UiThread
    public SalesOpportunityDetailActivity_ViewBinding(SalesOpportunityDetailActivity target, View source) {
        this.target = target;

        View view;
        // These lookups are required, so a missing id or a wrong type fails at construction with
        // the quoted field name rather than later in setDetail.
        target.mTvOpportunityName = Utils.findRequiredViewAsType(source, R.id.tv_opportunity_name, "field 'mTvOpportunityName'", TextView.class);
        target.mTvImportance = Utils.findRequiredViewAsType(source, R.id.tv_importance, "field 'mTvImportance'", TextView.class);
        target.mTvFounder = Utils.findRequiredViewAsType(source, R.id.tv_founder, "field 'mTvFounder'", TextView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        // The CommonTabLayout stored here is the one changeTitleStyle and setDetail use for tab
        // count, titles and tab data.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tbl_tab, "field 'mTabLayout'", CommonTabLayout.class);
        // The four clickable ids below have no activity field; their description strings name only
        // the onClick method.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'onClick'");
        viewTitleBarBack = view;
        view.setOnClickListener(new SalesOpportunityDetailBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_more_operate, "method 'onClick'");
        viewMoreOperate = view;
        view.setOnClickListener(new SalesOpportunityClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'onClick'");
        viewTransfer = view;
        view.setOnClickListener(new SalesOpportunityDetailTransferClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.fab_add_btn, "method 'onClick'");
        viewFabAddBtn = view;
        view.setOnClickListener(new SalesOpportunityAddListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesOpportunityDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so a repeated call stops at the check above.
        this.target = null;

        target.mTvOpportunityName = null;
        target.mTvImportance = null;
        target.mTvFounder = null;
        target.mTvTag = null;
        target.mTabLayout = null;

        // Listeners are detached through the kept views, and then the references are dropped.
        viewTitleBarBack.setOnClickListener(null);
        viewTitleBarBack = null;
        viewMoreOperate.setOnClickListener(null);
        viewMoreOperate = null;
        viewTransfer.setOnClickListener(null);
        viewTransfer = null;
        viewFabAddBtn.setOnClickListener(null);
        viewFabAddBtn = null;
    }
}
