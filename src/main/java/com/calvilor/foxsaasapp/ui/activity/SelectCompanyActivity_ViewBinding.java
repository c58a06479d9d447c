/*
 * Connects SelectCompanyActivity's view fields and click handling to its inflated layout in the
 * style of Butter Knife. The constructor looks up each required view in source, stores it on the
 * activity, and puts click listeners on the toolbar's right text and left icon. It keeps those two
 * views so unbind can detach their listeners. unbind clears every field it set and may run only
 * once.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.listener.SelectCompanyBindingClick;
import app.ui.listener.SelectCompanyBackBindingClick;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectCompanyActivity_ViewBinding implements Unbinder {
    public SelectCompanyActivity target;

    public View tvRightView;
    public View ivLeftView;

    @UiThread
    public SelectCompanyActivity_ViewBinding(final SelectCompanyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception when the id is missing from the layout or
        // the view has the wrong type, so a layout change shows up here at bind time.
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.select_company_etInput, "field 'mEtInput'",
                EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_company_xRecyclerView,
                "field 'mRecyclerView'", XRecyclerView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.select_company_empty_view, "field 'mEmptyView'");
        // One lookup serves two purposes: the view is cast to TextView for the mTvRight field and
        // is also kept as tvRightView so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.white_toolbar_tvRight, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = Utils.castView(view, R.id.white_toolbar_tvRight, "field 'mTvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new SelectCompanyBindingClick(this, target));
        target.mTvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'mTvEmptyMsg'",
                TextView.class);
        // The left icon has no field on the activity; it is looked up only so that it can get a
        // click listener.
        view = Utils.findRequiredView(source, R.id.white_toolbar_ivLeft, "method 'onClick'");
        ivLeftView = view;
        view.setOnClickListener(new SelectCompanyBackBindingClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCompanyActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because the target was nulled
        // by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mEtInput = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;
        target.mTvRight = null;
        target.mTvEmptyMsg = null;


        // The listeners reference this binding and the activity, so they are detached before the
        // views are dropped.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
