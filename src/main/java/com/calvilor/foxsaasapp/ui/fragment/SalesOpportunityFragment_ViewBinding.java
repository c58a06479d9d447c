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

import b.a.c_2;

import butterknife.Unbinder;

import app.main.core.ui.listener.SalesOpportunitySearchTypeClickListener;
import app.main.core.ui.listener.SalesOpportunityClearInputClickListener;
import app.main.core.ui.listener.SalesOpportunityAddClickListener;
import app.main.core.ui.listener.SalesOpportunityFilterClickListener;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds the list fragment's views and four click handlers. unbind reverses all of them.
 */
public class SalesOpportunityFragment_ViewBinding implements Unbinder {
    public SalesOpportunityFragment target;

    public View viewSearchType;
    public View viewClearInput;
    public View viewAddBtn;
    public View viewFilter;

    @UiThread
    public SalesOpportunityFragment_ViewBinding(final SalesOpportunityFragment target,
                                                View source) {
        this.target = target;

        View view;
        // Each clickable view is also kept in its own field so unbind can remove its listener
        // after the target field is nulled.
        view = c_2.a(source, R.id.tv_search_type, "field 'mTvSearchType' and method 'onClick'");
        target.mTvSearchType = c_2.a(view, R.id.tv_search_type, "field 'mTvSearchType'", TextView.class);
        viewSearchType = view;
        view.setOnClickListener(new SalesOpportunitySearchTypeClickListener(this, target));
        target.mRlSearchType = c_2.b(source, R.id.rl_search_type, "field 'mRlSearchType'", RelativeLayout.class);
        target.mLlFilterContainer = c_2.b(source, R.id.ll_filter_container, "field 'mLlFilterContainer'", LinearLayout.class);
        target.mEtSearch = c_2.b(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        view = c_2.a(source, R.id.iv_clear_input, "field 'mIvClearInput' and method 'onClick'");
        target.mIvClearInput = c_2.a(view, R.id.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
        viewClearInput = view;
        view.setOnClickListener(new SalesOpportunityClearInputClickListener(this, target));
        target.mRvList = c_2.b(source, R.id.rv_list, "field 'mRvList'", XRecyclerView.class);
        view = c_2.a(source, R.id.fab_add_btn, "field 'mFabAddBtn' and method 'onClick'");
        target.mFabAddBtn = c_2.a(view, R.id.fab_add_btn, "field 'mFabAddBtn'", FloatingActionButton.class);
        viewAddBtn = view;
        view.setOnClickListener(new SalesOpportunityAddClickListener(this, target));
        target.mEmptyView = c_2.b(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
        // tv_filter has no field on the fragment. Only its listener is bound, so viewFilter is the
        // only reference to it.
        view = c_2.a(source, R.id.tv_filter, "method 'onClick'");
        viewFilter = view;
        view.setOnClickListener(new SalesOpportunityFilterClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesOpportunityFragment target = this.target;
        // unbind may run only once. A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSearchType = null;
        target.mRlSearchType = null;
        target.mLlFilterContainer = null;
        target.mEtSearch = null;
        target.mIvClearInput = null;
        target.mRvList = null;
        target.mFabAddBtn = null;
        target.mEmptyView = null;

        // The fragment's fields were cleared above. Here each kept view loses its listener, and
        // then the reference is dropped.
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
