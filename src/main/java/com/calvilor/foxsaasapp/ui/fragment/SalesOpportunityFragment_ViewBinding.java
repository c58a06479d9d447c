/*
 * Binds the list fragment's eight views to its fields and attaches click listeners to four views,
 * then undoes both in unbind. Each view that gets a listener is also kept in a view* field, so
 * unbind can detach it. The filter button gets only a listener and no fragment field. unbind nulls
 * target before the rest, so a second call throws IllegalStateException; build this on the UI
 * thread after inflation.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.SalesOpportunitySearchTypeClickListener;
import app.ui.listener2.SalesOpportunityClearInputClickListener;
import app.ui.listener2.SalesOpportunityFabAddClickListener;
import app.ui.listener2.SalesOpportunityFilterClickListener;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SalesOpportunityFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how unbind detects a repeated call.
     */
    public SalesOpportunityFragment target;

    /**
     * These four fields are kept only so unbind can remove the listeners set in the constructor.
     */
    public View viewSearchType;
    public View viewClearInput;
    public View viewAddBtn;
    public View viewFilter;

    @UiThread
    public SalesOpportunityFragment_ViewBinding(final SalesOpportunityFragment target,
                                                View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the field and method in its
        // message, when the id is absent from source.
        view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'mTvSearchType' and method 'onClick'");
        // castView throws IllegalStateException if the found view is not a TextView.
        target.mTvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'mTvSearchType'", TextView.class);
        viewSearchType = view;
        // Each listener here is built with this binding and the fragment.
        view.setOnClickListener(new SalesOpportunitySearchTypeClickListener(this, target));
        // Plain lookups get no listener and so no view* field.
        target.mRlSearchType = Utils.findRequiredViewAsType(source, R.id.rl_search_type, "field 'mRlSearchType'", RelativeLayout.class);
        target.mLlFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'mLlFilterContainer'", LinearLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'mIvClearInput' and method 'onClick'");
        target.mIvClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
        viewClearInput = view;
        view.setOnClickListener(new SalesOpportunityClearInputClickListener(this, target));
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fab_add_btn, "field 'mFabAddBtn' and method 'onClick'");
        target.mFabAddBtn = Utils.castView(view, R.id.fab_add_btn, "field 'mFabAddBtn'", FloatingActionButton.class);
        viewAddBtn = view;
        view.setOnClickListener(new SalesOpportunityFabAddClickListener(this, target));
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
        // The filter button has a listener but no fragment field, so only viewFilter refers to it.
        view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
        viewFilter = view;
        view.setOnClickListener(new SalesOpportunityFilterClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesOpportunityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails at the check above.
        this.target = null;

        target.mTvSearchType = null;
        target.mRlSearchType = null;
        target.mLlFilterContainer = null;
        target.mEtSearch = null;
        target.mIvClearInput = null;
        target.mRvList = null;
        target.mFabAddBtn = null;
        target.mEmptyView = null;

        // Each of the four views with a listener is detached, so the views no longer hold the
        // listeners built in the constructor.
        viewSearchType.setOnClickListener(null);
        viewSearchType = null;
        viewClearInput.setOnClickListener(null);
        viewClearInput = null;
        viewAddBtn.setOnClickListener(null);
        viewAddBtn = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
    }
}
