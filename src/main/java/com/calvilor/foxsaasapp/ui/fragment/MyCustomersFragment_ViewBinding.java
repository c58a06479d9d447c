/*
 * Binds the views of the customer list screen into a MyCustomersFragment when the constructor
 * runs, and releases them in unbind. The constructor looks up each view by id in the given root
 * view, stores it in the fragment's matching field and sets a click listener on six of them. Each
 * listener is built with this binding and the fragment. The six clickable views are also kept in
 * this object's own fields so that unbind can remove their listeners later. unbind may run only
 * once per binding; a second call throws.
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

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.MyCustomersClickAdd;
import app.ui.listener2.MyCustomersClickDelegate;
import app.ui.listener2.MyCustomersClickHandler;
import app.ui.listener2.MyCustomersClickHook;
import app.ui.listener2.MyCustomersClickMore;
import app.ui.listener2.MyCustomersClickRelay;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyCustomersFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind. unbind checks it for null to detect that it
     * has already run.
     */
    public MyCustomersFragment target;

    /**
     * These six views are the ones that got a click listener. They are kept here so unbind can
     * detach the listeners even after the fragment's own fields are nulled.
     */
    public View viewSearchType, viewClearInput, viewCommendIndustry, viewCommendArea, viewCommendMore, viewAddMyCustomer;

    @UiThread
    public MyCustomersFragment_ViewBinding(final MyCustomersFragment target, View source) {
        this.target = target;

        // The description strings name the field and, where present, the click method. ButterKnife
        // puts them in the exception it throws when a required id is missing or the view has the
        // wrong type.
        View view;
        // findRequiredView and castView are used as a pair where the same view also needs a
        // listener. findRequiredViewAsType is used where only the typed field is needed.
        view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'mTvSearchType' and method 'onClick'");
        target.mTvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'mTvSearchType'", TextView.class);
        viewSearchType = view;
        view.setOnClickListener(new MyCustomersClickDelegate(this, target));
        target.mRlSearchType = Utils.findRequiredViewAsType(source, R.id.rl_search_type, "field 'mRlSearchType'", RelativeLayout.class);
        target.mEtSearchCustomers = Utils.findRequiredViewAsType(source, R.id.et_search_customers, "field 'mEtSearchCustomers'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'mIvClearInput' and method 'onClick'");
        target.mIvClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
        viewClearInput = view;
        view.setOnClickListener(new MyCustomersClickRelay(this, target));
        view = Utils.findRequiredView(source, R.id.tv_commend_industry, "field 'mTvCommendIndustry' and method 'onClick'");
        target.mTvCommendIndustry = Utils.castView(view, R.id.tv_commend_industry, "field 'mTvCommendIndustry'", TextView.class);
        viewCommendIndustry = view;
        view.setOnClickListener(new MyCustomersClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.tv_commend_area, "field 'mTvCommendArea' and method 'onClick'");
        target.mTvCommendArea = Utils.castView(view, R.id.tv_commend_area, "field 'mTvCommendArea'", TextView.class);
        viewCommendArea = view;
        view.setOnClickListener(new MyCustomersClickHook(this, target));
        view = Utils.findRequiredView(source, R.id.tv_commend_more, "field 'mTvCommendMore' and method 'onClick'");
        target.mTvCommendMore = Utils.castView(view, R.id.tv_commend_more, "field 'mTvCommendMore'", TextView.class);
        viewCommendMore = view;
        view.setOnClickListener(new MyCustomersClickMore(this, target));
        target.mTv_find_resource = Utils.findRequiredViewAsType(source, R.id.tv_find_resource, "field 'mTv_find_resource'", TextView.class);
        target.mRv_customers_list = Utils.findRequiredViewAsType(source, R.id.rv_customers_list, "field 'mRv_customers_list'", XRecyclerView.class);
        target.mRl_filter_navigate = Utils.findRequiredViewAsType(source, R.id.rl_filter_navigate, "field 'mRl_filter_navigate'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.fab_add_my_customer, "field 'mAdd_my_customer' and method 'onClick'");
        target.mAdd_my_customer = Utils.castView(view, R.id.fab_add_my_customer, "field 'mAdd_my_customer'", FloatingActionButton.class);
        viewAddMyCustomer = view;
        view.setOnClickListener(new MyCustomersClickAdd(this, target));
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCustomersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor set on the fragment, so the fragment no longer
        // points at the old view tree.
        target.mTvSearchType = null;
        target.mRlSearchType = null;
        target.mEtSearchCustomers = null;
        target.mIvClearInput = null;
        target.mTvCommendIndustry = null;
        target.mTvCommendArea = null;
        target.mTvCommendMore = null;
        target.mTv_find_resource = null;
        target.mRv_customers_list = null;
        target.mRl_filter_navigate = null;
        target.mAdd_my_customer = null;
        target.mEmptyView = null;

        // Removes each listener before dropping the reference. A listener holds this binding and
        // the fragment, so a view left alive would otherwise keep both reachable.
        viewSearchType.setOnClickListener(null);
        viewSearchType = null;
        viewClearInput.setOnClickListener(null);
        viewClearInput = null;
        viewCommendIndustry.setOnClickListener(null);
        viewCommendIndustry = null;
        viewCommendArea.setOnClickListener(null);
        viewCommendArea = null;
        viewCommendMore.setOnClickListener(null);
        viewCommendMore = null;
        viewAddMyCustomer.setOnClickListener(null);
        viewAddMyCustomer = null;
    }
}
