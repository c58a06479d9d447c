/*
 * Binds MemberRecordsActivity's WebView, expiry-date TextView and ListViewForScrollView by id, and
 * sets a MemberRecordsClickListener on the join-member button. unbind nulls those three fields and
 * detaches the listener. Every lookup is required, so a layout without any of these ids makes the
 * constructor throw.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.MemberRecordsClickListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.ListViewForScrollView;

/**
 * 会员记录页面
 */

public class MemberRecordsActivity_ViewBinding implements Unbinder {

    @UiThread
    public MemberRecordsActivity_ViewBinding(final MemberRecordsActivity target,
                                             View source) {
        // mTarget is set first; unbind treats a non-null mTarget as a binding still in force.
        mTarget = target;
        target.mWvMenberRecords = Utils.findRequiredViewAsType(source, R.id
                .wv_menber_records, "field 'mWvMenberRecords'", WebView.class);
        target.mTvVipExpirationDate = Utils.findRequiredViewAsType(source, R.id
                .tv_vip_expiration_date, "field 'mTvVipExpirationDate'", TextView.class);
        target.mLvPaidRecords = Utils.findRequiredViewAsType(source, R.id.lv_paid_records,
                "field 'mLvPaidRecords'", ListViewForScrollView.class);
        View view;
        // The button gets no activity field; only its listener matters, so the view is looked up
        // without a cast.
        view = Utils.findRequiredView(source, R.id.btn_join_member, "method " +
                "'onViewClicked'");
        // This is saved only so unbind can clear its listener.
        mJoinMemberView = view;
        view.setOnClickListener(new MemberRecordsClickListener(this, target));
    }

    public MemberRecordsActivity mTarget;

    @CallSuper
    @Override
    public void unbind() {
        MemberRecordsActivity  target = mTarget;
        // A second unbind finds mTarget already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;
        target.mWvMenberRecords = null;
        target.mTvVipExpirationDate = null;
        target.mLvPaidRecords = null;
        // Removing the listener stops the button from holding the binding and activity that the
        // listener was built with.
        mJoinMemberView.setOnClickListener(null);
        mJoinMemberView = null;
    }

    public View mJoinMemberView;
}
