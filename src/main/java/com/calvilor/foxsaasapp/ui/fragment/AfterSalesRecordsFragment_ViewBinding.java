/*
 * Binds the fragment's views to its fields and its clicks to listeners. The constructor finds each
 * view by id in the inflated layout and casts it into the fragment's field. For the four clickable
 * views it attaches a listener object that receives this binder and the fragment. It keeps those
 * clickable views in fields so unbind can detach their listeners. unbind clears every field the
 * constructor set, so the fragment's view fields are null afterwards.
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

import app.ui.listener2.AfterSalesRecordsClickListener;
import app.ui.listener2.AfterSalesRecordsRefreshListener;
import app.ui.listener2.AfterSalesRecordsSearchTypeClickListener;
import app.ui.listener2.AfterSalesRecordsClearInputClickListener;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AfterSalesRecordsFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; a second unbind then throws IllegalStateException.
     */
    public AfterSalesRecordsFragment target;
    public View searchTypeView;
    public View clearInputView;
    public View fabAddView;
    public View filterView;

    @UiThread
    public AfterSalesRecordsFragment_ViewBinding(AfterSalesRecordsFragment target, View source) {
        this.target = target;
        // findRequiredView fails with an error naming the description when the id is missing from
        // the layout.
        View searchType = Utils.findRequiredView(source, R.id.tv_search_type, "field 'mTvSearchType' and method 'onClick'");
        target.mTvSearchType = Utils.castView(searchType, R.id.tv_search_type, "field 'mTvSearchType'", TextView.class);
        searchTypeView = searchType;
        searchType.setOnClickListener(new AfterSalesRecordsSearchTypeClickListener(this, target));
        target.mRlSearchType = Utils.findRequiredViewAsType(source, R.id.rl_search_type, "field 'mRlSearchType'", RelativeLayout.class);
        target.mLlFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'mLlFilterContainer'", LinearLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        View clearInput = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'mIvClearInput' and method 'onClick'");
        target.mIvClearInput = Utils.castView(clearInput, R.id.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
        clearInputView = clearInput;
        clearInput.setOnClickListener(new AfterSalesRecordsClearInputClickListener(this, target));
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", XRecyclerView.class);
        View fabAdd = Utils.findRequiredView(source, R.id.fab_add_btn, "field 'mFabAddBtn' and method 'onClick'");
        target.mFabAddBtn = Utils.castView(fabAdd, R.id.fab_add_btn, "field 'mFabAddBtn'", FloatingActionButton.class);
        fabAddView = fabAdd;
        fabAdd.setOnClickListener(new AfterSalesRecordsClickListener(this, target));
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
        // The filter view gets a click listener but has no field in the fragment.
        View filter = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
        filterView = filter;
        filter.setOnClickListener(new AfterSalesRecordsRefreshListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSalesRecordsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated call fails at the check above.
        this.target = null;
        target.mTvSearchType = null;
        target.mRlSearchType = null;
        target.mLlFilterContainer = null;
        target.mEtSearch = null;
        target.mIvClearInput = null;
        target.mRvList = null;
        target.mFabAddBtn = null;
        target.mEmptyView = null;
        // The listeners are removed so the views no longer refer to the binder and the fragment.
        searchTypeView.setOnClickListener(null);
        searchTypeView = null;
        clearInputView.setOnClickListener(null);
        clearInputView = null;
        fabAddView.setOnClickListener(null);
        fabAddView = null;
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
