/*
 * Connects InformationFragment to its inflated layout: the constructor stores eight TextViews in
 * the fragment's public fields and sets a click listener on each of six row views, keeping those
 * rows only so that they can be detached later. The mobile, phone, email, participant, modify and
 * add-report rows each get their own listener instance, built with this binding and the fragment.
 * unbind runs once, nulling the fragment's view fields and removing all six listeners; a second
 * call throws.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.InformationClickListenerOne;
import app.ui.listener2.InformationClickListenerTwo;
import app.ui.listener2.InformationFragmentClickListener;
import app.ui.listener2.InformationFragmentTapListener;
import app.ui.listener2.InformationFragmentPressListener;

import com.calvilor.foxsaasapp.R;

/**
 * Binds eight TextViews and click handlers for six rows. The popup buttons handled in onClick are
 * wired through the popup instead.
 */
public class InformationFragment_ViewBinding implements Unbinder {
    public InformationFragment target;

    /**
     * None of these rows is stored on the fragment; these references exist only for unbind.
     */
    public View viewRlMobile;
    public View viewRlPhone;
    public View viewRlEmail;
    public View viewParticipant;
    public View viewModifyInfo;
    public View viewAddVisitReport;

    @UiThread
    public InformationFragment_ViewBinding(InformationFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name when the id is missing or the view's type
        // does not match, so a layout change shows up when the view is created.
        target.mDepartment = Utils.findRequiredViewAsType(source, R.id.information_department, "field 'mDepartment'", TextView.class);
        target.mPosition = Utils.findRequiredViewAsType(source, R.id.information_position, "field 'mPosition'", TextView.class);
        target.mMobile = Utils.findRequiredViewAsType(source, R.id.information_mobile, "field 'mMobile'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.information_phone, "field 'mPhone'", TextView.class);
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.information_email, "field 'mEmail'", TextView.class);
        target.mWechat = Utils.findRequiredViewAsType(source, R.id.information_wechat, "field 'mWechat'", TextView.class);
        target.mQQ = Utils.findRequiredViewAsType(source, R.id.information_qq, "field 'mQQ'", TextView.class);
        target.mTvParticipant = Utils.findRequiredViewAsType(source, R.id.information_tvParticipant, "field 'mTvParticipant'", TextView.class);

        // Click-only rows are found without a type cast because nothing but the listener is
        // attached to them.
        View view = Utils.findRequiredView(source, R.id.information_rlMobile, "method 'onClick'");
        viewRlMobile = view;
        view.setOnClickListener(new InformationClickListenerOne(this, target));

        view = Utils.findRequiredView(source, R.id.information_rlPhone, "method 'onClick'");
        viewRlPhone = view;
        view.setOnClickListener(new InformationClickListenerTwo(this, target));

        view = Utils.findRequiredView(source, R.id.information_rlEmail, "method 'onClick'");
        viewRlEmail = view;
        view.setOnClickListener(new InformationFragmentClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.information_participant, "method 'onClick'");
        viewParticipant = view;
        view.setOnClickListener(new InformationFragmentTapListener(this, target));

        view = Utils.findRequiredView(source, R.id.information_modify_info, "method 'onClick'");
        viewModifyInfo = view;
        // The modify and add-report rows use the same listener class, but each gets a separate
        // instance.
        view.setOnClickListener(new InformationFragmentPressListener(this, target));

        view = Utils.findRequiredView(source, R.id.information_add_visit_report, "method 'onClick'");
        viewAddVisitReport = view;
        view.setOnClickListener(new InformationFragmentPressListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationFragment target = this.target;
        // Clearing target before the cleanup makes a second unbind throw rather than clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDepartment = null;
        target.mPosition = null;
        target.mMobile = null;
        target.mPhone = null;
        target.mEmail = null;
        target.mWechat = null;
        target.mQQ = null;
        target.mTvParticipant = null;

        // Listeners are removed before the references are dropped, so taps on the old view no
        // longer reach the fragment after its TextView fields are nulled.
        viewRlMobile.setOnClickListener(null);
        viewRlMobile = null;
        viewRlPhone.setOnClickListener(null);
        viewRlPhone = null;
        viewRlEmail.setOnClickListener(null);
        viewRlEmail = null;
        viewParticipant.setOnClickListener(null);
        viewParticipant = null;
        viewModifyInfo.setOnClickListener(null);
        viewModifyInfo = null;
        viewAddVisitReport.setOnClickListener(null);
        viewAddVisitReport = null;
    }
}
