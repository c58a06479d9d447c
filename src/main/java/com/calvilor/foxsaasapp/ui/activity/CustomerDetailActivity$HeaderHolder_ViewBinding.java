/*
 * Wires the views of the customer header layout into a CustomerDetailActivity.HeaderHolder and
 * later releases them. The constructor looks each id up in the inflated source view, casts it to
 * the expected widget type and stores it in the holder's public fields. It also attaches click
 * listener objects, each built from this binding and the holder. Six clickable views are kept in
 * this binding's own fields so that unbind can strip their listeners and drop every reference the
 * constructor set. unbind works once per construction.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.CustomerHeaderSpreadClick;
import app.ui.listener.CustomerMemoClick;
import app.ui.listener.CustomerMemoEditClick;
import app.ui.listener.CustomerMemoUpdateClick;
import app.ui.listener.RemarkExpandClickListener;
import app.ui.listener.RemarkAddClickListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.MyGridView;
import com.calvilor.foxsaasapp.ui.view.MyListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Implements Unbinder so that whoever holds this object can release all header views with a single
 * unbind call.
 */
public class CustomerDetailActivity$HeaderHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled in. It is set to null by unbind, and that null is how a repeated
     * unbind is detected.
     */
    public CustomerDetailActivity.HeaderHolder target;

    /**
     * Kept only so that unbind can clear the click listener set on iv_spread. The other View
     * fields below serve the same purpose for their own ids.
     */
    public View viewSpread;

    public View viewNext;

    public View viewOnIntention;

    public View viewIntention;

    public View viewRemarkMore;

    public View viewAddRemark;

    /**
     * Must run on the UI thread. Each findRequired lookup throws if its id is absent from source,
     * and the quoted string names the field or method in that error, so a layout that lacks an id
     * fails here at construction.
     */
    @UiThread
    public CustomerDetailActivity$HeaderHolder_ViewBinding(CustomerDetailActivity.HeaderHolder target, View source) {
        this.target = target;

        // Reused for each clickable id in turn: it is looked up, cast into the holder's field,
        // saved in this binding's own field, and then given its listener before the next id is
        // handled.
        View view;
        // Plain lookups such as this one only find, cast and assign. They attach no listener and
        // need no field on this binding.
        target.mLLCustomerTop = Utils.findRequiredViewAsType(source, R.id.fl_customer_top, "field 'mLLCustomerTop'", FrameLayout.class);
        target.mContactsListView = Utils.findRequiredViewAsType(source, R.id.list_view_contacts, "field 'mContactsListView'", MyListView.class);
        view = Utils.findRequiredView(source, R.id.iv_spread, "field 'mIvSpread' and method 'spread'");
        target.mIvSpread = Utils.castView(view, R.id.iv_spread, "field 'mIvSpread'", ImageView.class);
        viewSpread = view;
        view.setOnClickListener(new CustomerHeaderSpreadClick(this, target));
        target.mTvOtherContacts = Utils.findRequiredViewAsType(source, R.id.tv_other_contacts, "field 'mTvOtherContacts'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
        // The three tag rows are handled the same way, but each row gets its own listener class.
        // The quoted method name appears only in the error message for a missing id.
        view = Utils.findRequiredView(source, R.id.ll_next, "field 'mLl_next' and method 'updateMemoInfo'");
        target.mLl_next = Utils.castView(view, R.id.ll_next, "field 'mLl_next'", LinearLayout.class);
        viewNext = view;
        view.setOnClickListener(new CustomerMemoClick(this, target));
        view = Utils.findRequiredView(source, R.id.ll_on_intention, "field 'mLl_on_intention' and method 'updateMemoInfo'");
        target.mLl_on_intention = Utils.castView(view, R.id.ll_on_intention, "field 'mLl_on_intention'", LinearLayout.class);
        viewOnIntention = view;
        view.setOnClickListener(new CustomerMemoEditClick(this, target));
        view = Utils.findRequiredView(source, R.id.ll_intention, "field 'mLl_intention' and method 'updateMemoInfo'");
        target.mLl_intention = Utils.castView(view, R.id.ll_intention, "field 'mLl_intention'", LinearLayout.class);
        viewIntention = view;
        view.setOnClickListener(new CustomerMemoUpdateClick(this, target));
        target.mLl_other_contacts = Utils.findRequiredViewAsType(source, R.id.ll_other_contacts, "field 'mLl_other_contacts'", LinearLayout.class);
        // Nothing from these three lookups is stored. They only make construction throw if the ids
        // are missing from the layout.
        Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'mTvIntention'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.tv_on_intention, "field 'mTvNoIntention'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
        target.mIvIntention = Utils.findRequiredViewAsType(source, R.id.iv_intention, "field 'mIvIntention'", ImageView.class);
        target.mIvNoIntention = Utils.findRequiredViewAsType(source, R.id.iv_on_intention, "field 'mIvNoIntention'", ImageView.class);
        target.mIvNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'mIvNext'", ImageView.class);
        target.mIv_badge = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'mIv_badge'", ImageView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", MyGridView.class);
        target.mCompany_size = Utils.findRequiredViewAsType(source, R.id.customer_company_size, "field 'mCompany_size'", TextView.class);
        target.mRegistered_capital = Utils.findRequiredViewAsType(source, R.id.customer_registered_capital, "field 'mRegistered_capital'", TextView.class);
        target.mRegistered_time = Utils.findRequiredViewAsType(source, R.id.customer_registered_time, "field 'mRegistered_time'", TextView.class);
        target.mBusiness_scope = Utils.findRequiredViewAsType(source, R.id.business_scope, "field 'mBusiness_scope'", TextView.class);
        // Like the lookups above, this result is not kept. It only checks that the id is present.
        Utils.findRequiredViewAsType(source, R.id.tv_remake_hint, "field 'mTv_remake_hint'", TextView.class);
        target.mRv_remark_list = Utils.findRequiredViewAsType(source, R.id.rv_remark_list, "field 'mRv_remark_list'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.remark_more_btn, "field 'mRemark_more_btn' and method 'scaleRemark'");
        target.mRemark_more_btn = Utils.castView(view, R.id.remark_more_btn, "field 'mRemark_more_btn'", ImageView.class);
        viewRemarkMore = view;
        view.setOnClickListener(new RemarkExpandClickListener(this, target));
        // tv_add_remark has no field on the holder. Its only reference is viewAddRemark, which
        // unbind uses to remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_add_remark, "method 'addRemark'");
        viewAddRemark = view;
        view.setOnClickListener(new RemarkAddClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local and nulls the field before clearing anything. A second unbind
        // call therefore throws IllegalStateException instead of working on views that were
        // already released.
        CustomerDetailActivity.HeaderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every holder field the constructor assigned, so the holder no longer keeps the
        // header view tree reachable.
        target.mLLCustomerTop = null;
        target.mContactsListView = null;
        target.mIvSpread = null;
        target.mTvOtherContacts = null;
        target.mTvArea = null;
        target.mTvIndustry = null;
        target.mTvCompany = null;
        target.mTvPosition = null;
        target.mTvName = null;
        target.mTvEmail = null;
        target.mLl_next = null;
        target.mLl_on_intention = null;
        target.mLl_intention = null;
        target.mLl_other_contacts = null;
        target.mIvIntention = null;
        target.mIvNoIntention = null;
        target.mIvNext = null;
        target.mIv_badge = null;
        target.mGridView = null;
        target.mCompany_size = null;
        target.mRegistered_capital = null;
        target.mRegistered_time = null;
        target.mBusiness_scope = null;
        target.mRv_remark_list = null;
        target.mRemark_more_btn = null;

        // Each listener is detached before its view reference is dropped. These fields are read
        // without null checks; a completed constructor has assigned all six.
        viewSpread.setOnClickListener(null);
        viewSpread = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewOnIntention.setOnClickListener(null);
        viewOnIntention = null;
        viewIntention.setOnClickListener(null);
        viewIntention = null;
        viewRemarkMore.setOnClickListener(null);
        viewRemarkMore = null;
        viewAddRemark.setOnClickListener(null);
        viewAddRemark = null;
    }
}
