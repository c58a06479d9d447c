/*
 * Connects FindCustomersFragment to its layout. The constructor looks up the tab layout, the tips
 * bar and its text, the menu icon, the cancel and save buttons and the search box, and stores them
 * in the fragment's public fields. Four clickable views get listeners that each receive this
 * binding and the fragment. Those views are also kept here so that unbind can detach their
 * listeners. Every lookup is required and fails on a missing view or a wrong type. unbind nulls
 * the fragment's fields and the stored views, and it throws if called twice.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener2.FindCustomersMenuClickListener;
import app.ui.listener2.FindCustomersCancelClickListener;
import app.ui.listener2.FindCustomersSaveClickListener;
import app.ui.listener2.FindCustomersSearchClickListener;

import com.flyco.tablayout.SegmentTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.AutoScrollTextView;

public class FindCustomersFragment_ViewBinding implements Unbinder {
    public FindCustomersFragment target;
    public View ivMenuView;
    public View cancelView;
    public View saveView;
    public View searchView;

    @UiThread
    public FindCustomersFragment_ViewBinding(final FindCustomersFragment target, View source) {
        this.target = target;

        target.mCommendTabLayout = Utils.findRequiredViewAsType(source, R.id.commend_tabLayout, "field 'mCommendTabLayout'", SegmentTabLayout.class);
        target.mCommendTips = Utils.findRequiredViewAsType(source, R.id.commend_tips, "field 'mCommendTips'", RelativeLayout.class);
        target.mCommendTipsText = Utils.findRequiredViewAsType(source, R.id.commend_tips_text, "field 'mCommendTipsText'", AutoScrollTextView.class);
        // The description names both the field and the click method, so a failed lookup reports
        // each of them.
        View ivMenuView = Utils.findRequiredView(source, R.id.iv_commend_menu, "field 'mIv_commend_menu' and method 'onClick'");
        target.mIv_commend_menu = Utils.castView(ivMenuView, R.id.iv_commend_menu, "field 'mIv_commend_menu'", ImageView.class);
        this.ivMenuView = ivMenuView;
        ivMenuView.setOnClickListener(new FindCustomersMenuClickListener(this, target));
        View cancelView = Utils.findRequiredView(source, R.id.tv_commend_cancel, "field 'mTv_commend_cancel' and method 'onClick'");
        target.mTv_commend_cancel = Utils.castView(cancelView, R.id.tv_commend_cancel, "field 'mTv_commend_cancel'", TextView.class);
        this.cancelView = cancelView;
        cancelView.setOnClickListener(new FindCustomersCancelClickListener(this, target));
        View saveView = Utils.findRequiredView(source, R.id.tv_commend_save, "field 'mTv_commend_save' and method 'onClick'");
        target.mTv_commend_save = Utils.castView(saveView, R.id.tv_commend_save, "field 'mTv_commend_save'", TextView.class);
        this.saveView = saveView;
        saveView.setOnClickListener(new FindCustomersSaveClickListener(this, target));
        target.mEt_commend_search = Utils.findRequiredViewAsType(source, R.id.et_commend_search, "field 'mEt_commend_search'", EditText.class);
        // The search button has no field on the fragment; it is looked up only to attach its click
        // listener.
        View searchView = Utils.findRequiredView(source, R.id.tv_commend_search, "method 'onClick'");
        this.searchView = searchView;
        searchView.setOnClickListener(new FindCustomersSearchClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        FindCustomersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above.
        this.target = null;

        target.mCommendTabLayout = null;
        target.mCommendTips = null;
        target.mCommendTipsText = null;
        target.mIv_commend_menu = null;
        target.mTv_commend_cancel = null;
        target.mTv_commend_save = null;
        target.mEt_commend_search = null;

        // Each listener is detached before its view reference is dropped, so the views no longer
        // hold listeners that point at the fragment.
        ivMenuView.setOnClickListener(null);
        ivMenuView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
