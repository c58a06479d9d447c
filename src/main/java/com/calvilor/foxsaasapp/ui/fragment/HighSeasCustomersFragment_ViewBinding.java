/*
 * ButterKnife binding for HighSeasCustomersFragment. The constructor finds each required view by
 * id in the inflated layout, checks its type and stores it in the fragment's field, throwing if a
 * view is missing or has the wrong type. The five clickable views each get a listener object built
 * from this binding and the fragment, and the binding keeps those views so unbind can remove the
 * listeners. unbind nulls every bound field of the fragment, removes the listeners and drops its
 * own references; a second call throws IllegalStateException.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener2.AddCustomerClickListener;
import app.ui.listener2.HighSeasCustomersAreaClickListener;
import app.ui.listener2.ClearInputClickListener;
import app.ui.listener2.IndustryClickListener;
import app.ui.listener2.MoreClickListener;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Class : 公海客户Fragment_ViewBinding
 * Description : 此类用于为{@link HighSeasCustomersFragment}绑定控件
 * 此Fragemnt用于实现<公海客户>部分的显示
 */
public class HighSeasCustomersFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a repeated unbind is detected.
     */
    public HighSeasCustomersFragment target;

    /**
     * These five references are kept only so unbind can remove their click listeners.
     */
    public View clearInputView;
    public View industryView;
    public View areaView;
    public View moreView;
    public View addCustomerView;

    @UiThread
    public HighSeasCustomersFragment_ViewBinding(final HighSeasCustomersFragment target, View source) {
        this.target = target;

        target.mEtSearchCustomers = Utils.findRequiredViewAsType(source, R.id.et_search_customers, "field 'mEtSearchCustomers'", EditText.class);
        target.mRlSearchType = Utils.findRequiredViewAsType(source, R.id.rl_search_type, "field 'mRlSearchType'", RelativeLayout.class);
        // Reused for each clickable view: findRequiredView does the lookup and castView then
        // checks the type, so the view can be both assigned and given a listener.
        View view;
        // The description string names the field and method and is only used in the error raised
        // when the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'mIvClearInput' and method 'onClick'");
        target.mIvClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
        clearInputView = view;
        // Each listener gets both the binding and the fragment, so it holds references to both
        // until unbind removes it.
        view.setOnClickListener(new ClearInputClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_commend_industry, "field 'mTvCommendIndustry' and method 'onClick'");
        target.mTvCommendIndustry = Utils.castView(view, R.id.tv_commend_industry, "field 'mTvCommendIndustry'", TextView.class);
        industryView = view;
        view.setOnClickListener(new IndustryClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_commend_area, "field 'mTvCommendArea' and method 'onClick'");
        target.mTvCommendArea = Utils.castView(view, R.id.tv_commend_area, "field 'mTvCommendArea'", TextView.class);
        areaView = view;
        view.setOnClickListener(new HighSeasCustomersAreaClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_commend_more, "field 'mTvCommendMore' and method 'onClick'");
        target.mTvCommendMore = Utils.castView(view, R.id.tv_commend_more, "field 'mTvCommendMore'", TextView.class);
        moreView = view;
        view.setOnClickListener(new MoreClickListener(this, target));
        target.mTv_find_resource = Utils.findRequiredViewAsType(source, R.id.tv_find_resource, "field 'mTv_find_resource'", TextView.class);
        target.mRv_customers_list = Utils.findRequiredViewAsType(source, R.id.rv_customers_list, "field 'mRv_customers_list'", XRecyclerView.class);
        target.mRl_filter_navigate = Utils.findRequiredViewAsType(source, R.id.rl_filter_navigate, "field 'mRl_filter_navigate'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.fab_add_my_customer, "field 'mAdd_my_customer' and method 'onClick'");
        target.mAdd_my_customer = Utils.castView(view, R.id.fab_add_my_customer, "field 'mAdd_my_customer'", FloatingActionButton.class);
        addCustomerView = view;
        view.setOnClickListener(new AddCustomerClickListener(this, target));
        // The empty view has no click handling and is only assigned.
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HighSeasCustomersFragment target = this.target;
        // Reading the target into a local first lets the binding clear its own field before
        // clearing the fragment's views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views of the destroyed layout; after this the fragment's
        // view fields are null until the next bind.
        target.mEtSearchCustomers = null;
        target.mRlSearchType = null;
        target.mIvClearInput = null;
        target.mTvCommendIndustry = null;
        target.mTvCommendArea = null;
        target.mTvCommendMore = null;
        target.mTv_find_resource = null;
        target.mRv_customers_list = null;
        target.mRl_filter_navigate = null;
        target.mAdd_my_customer = null;
        target.mEmptyView = null;

        // Removing each listener before dropping the view ends the listener's hold on the binding
        // and the fragment; this relies on every one of these views having been bound in the
        // constructor.
        clearInputView.setOnClickListener(null);
        clearInputView = null;
        industryView.setOnClickListener(null);
        industryView = null;
        areaView.setOnClickListener(null);
        areaView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        addCustomerView.setOnClickListener(null);
        addCustomerView = null;
    }
}
