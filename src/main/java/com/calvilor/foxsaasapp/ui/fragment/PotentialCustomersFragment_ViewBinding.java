/*
 * Binds the potential-customers fragment's views by resource id and routes clicks on the clear
 * button and the three filter tabs to four separate listener objects, each given this binding and
 * the fragment. The constructor runs during ButterKnife.bind in onCreateView. unbind reverses that
 * work by nulling the fragment's view fields and removing the click listeners, and it may run only
 * once.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.PotentialClickListenerOne;
import app.ui.listener2.PotentialClickListenerTwo;
import app.ui.listener2.PotentialClickListenerThree;
import app.ui.listener2.PotentialClickListenerFour;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 潜在客户
 */

public class PotentialCustomersFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the marker that the bindings are cleared.
     */
    public PotentialCustomersFragment target;
    /**
     * Held only so that unbind can detach their click listeners.
     */
    public View viewClearInput;
    public View viewCommendMore;
    public View viewCommendArea;
    public View viewCommendIndustry;

    @UiThread
    public PotentialCustomersFragment_ViewBinding(final PotentialCustomersFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type; the quoted string names the field in that error.
        target.mEtSearchCustomers = Utils.findRequiredViewAsType(source, R.id.et_search_customers, "field 'mEtSearchCustomers'", EditText.class);
        // For clickable views, the view is found first, then cast, stored for unbind and given its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'mIvClearInput' and method 'onClick'");
        target.mIvClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
        viewClearInput = view;
        view.setOnClickListener(new PotentialClickListenerOne(this, target));
        view = Utils.findRequiredView(source, R.id.tv_commend_industry, "field 'mTvCommendIndustry' and method 'onClick'");
        target.mTvCommendIndustry = Utils.castView(view, R.id.tv_commend_industry, "field 'mTvCommendIndustry'", TextView.class);
        viewCommendIndustry = view;
        view.setOnClickListener(new PotentialClickListenerTwo(this, target));
        view = Utils.findRequiredView(source, R.id.tv_commend_area, "field 'mTvCommendArea' and method 'onClick'");
        target.mTvCommendArea = Utils.castView(view, R.id.tv_commend_area, "field 'mTvCommendArea'", TextView.class);
        viewCommendArea = view;
        view.setOnClickListener(new PotentialClickListenerThree(this, target));
        view = Utils.findRequiredView(source, R.id.tv_commend_more, "field 'mTvCommendMore' and method 'onClick'");
        target.mTvCommendMore = Utils.castView(view, R.id.tv_commend_more, "field 'mTvCommendMore'", TextView.class);
        viewCommendMore = view;
        view.setOnClickListener(new PotentialClickListenerFour(this, target));
        target.mTv_find_resource = Utils.findRequiredViewAsType(source, R.id.tv_find_resource, "field 'mTv_find_resource'", TextView.class);
        // This field binds to rv_customers_list, an id that does not match the field name.
        target.mRv_potential_customers = Utils.findRequiredViewAsType(source, R.id.rv_customers_list, "field 'mRv_potential_customers'", XRecyclerView.class);
        target.mRl_filter_navigate = Utils.findRequiredViewAsType(source, R.id.rl_filter_navigate, "field 'mRl_filter_navigate'", RelativeLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PotentialCustomersFragment target = this.target;
        // A second unbind throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mEtSearchCustomers = null;
        target.mIvClearInput = null;
        target.mTvCommendIndustry = null;
        target.mTvCommendArea = null;
        target.mTvCommendMore = null;
        target.mTv_find_resource = null;
        target.mRv_potential_customers = null;
        target.mRl_filter_navigate = null;
        target.mEmptyView = null;
        // The saved views are needed here because the target's fields were already nulled above.
        viewClearInput.setOnClickListener(null);
        viewClearInput = null;
        viewCommendIndustry.setOnClickListener(null);
        viewCommendIndustry = null;
        viewCommendArea.setOnClickListener(null);
        viewCommendArea = null;
        viewCommendMore.setOnClickListener(null);
        viewCommendMore = null;
    }
}
