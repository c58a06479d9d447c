/*
 * Binds the fragment's views: the constructor looks up each view by id in the inflated layout,
 * stores it in the fragment's public field, and gives each clickable one its own listener object
 * holding this binding and the target. ButterKnife.bind in the fragment's onCreateView creates it,
 * and its unbind, called from onDestroyView, clears the fragment fields, removes the listeners and
 * drops every view reference. Unbind works only once, because the cleared target is its guard.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.AfterSalesRecordClickListener;
import app.ui.listener2.AfterSalesRecordClickListenerB;
import app.ui.listener2.AfterSalesRecordClickListenerC;
import app.ui.listener2.AfterSalesRecordClickListenerD;
import app.ui.listener2.AfterSalesRecordClickListenerE;
import app.ui.listener2.AddEditAfterSalesRecordImportanceClickListener;
import app.ui.listener2.AfterSalesRecordTapListener;
import app.ui.listener2.AfterSalesRecordPressListener;
import app.ui.listener2.AfterSalesRecordSelectListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.MyScrollView;

public class AddEditAfterSalesRecordFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; that null is what makes a second unbind throw.
     */
    public AddEditAfterSalesRecordFragment target;

    /**
     * Clickable views are kept here as well, so unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    public View customerNameView;
    public View relatedContractView;
    public View statusView;
    public View serviceStartTimeView;
    public View serviceEndTimeView;
    public View importanceView;
    public View participantView;
    public View cancelView;
    public View releaseView;

    @UiThread
    public AddEditAfterSalesRecordFragment_ViewBinding(final AddEditAfterSalesRecordFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the layout; the description string is
        // used in that error message.
        target.mContentTopLine = Utils.findRequiredView(source, R.id.content_top_line, "field 'mContentTopLine'");
        target.mEtTheme = Utils.findRequiredViewAsType(source, R.id.et_theme, "field 'mEtTheme'", EditText.class);
        // One lookup serves both the field and the click listener; castView checks the view is a
        // TextView before it is assigned.
        View customerNameClick = Utils.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName' and method 'onClick'");
        target.mTvCustomerName = Utils.castView(customerNameClick, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
        this.customerNameView = customerNameClick;
        // Each clickable view gets a separate listener class; the description string names onClick
        // as the handler, which switches on the view id.
        customerNameClick.setOnClickListener(new AfterSalesRecordClickListener(this, target));

        View relatedSelect = Utils.findRequiredView(source, R.id.tv_related_contract, "field 'mTvRelatedContract' and method 'onClick'");
        target.mTvRelatedContract = Utils.castView(relatedSelect, R.id.tv_related_contract, "field 'mTvRelatedContract'", TextView.class);
        this.relatedContractView = relatedSelect;
        relatedSelect.setOnClickListener(new AfterSalesRecordClickListenerB(this, target));

        View statusClick = Utils.findRequiredView(source, R.id.tv_status, "field 'mTvStatus' and method 'onClick'");
        target.mTvStatus = Utils.castView(statusClick, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        this.statusView = statusClick;
        statusClick.setOnClickListener(new AfterSalesRecordClickListenerC(this, target));

        View serviceStartClick = Utils.findRequiredView(source, R.id.tv_service_start_time, "field 'mTvServiceStartTime' and method 'onClick'");
        target.mTvServiceStartTime = Utils.castView(serviceStartClick, R.id.tv_service_start_time, "field 'mTvServiceStartTime'", TextView.class);
        this.serviceStartTimeView = serviceStartClick;
        serviceStartClick.setOnClickListener(new AfterSalesRecordClickListenerD(this, target));

        View serviceEndClick = Utils.findRequiredView(source, R.id.tv_service_end_time, "field 'mTvServiceEndTime' and method 'onClick'");
        target.mTvServiceEndTime = Utils.castView(serviceEndClick, R.id.tv_service_end_time, "field 'mTvServiceEndTime'", TextView.class);
        this.serviceEndTimeView = serviceEndClick;
        serviceEndClick.setOnClickListener(new AfterSalesRecordClickListenerE(this, target));

        View importanceClick = Utils.findRequiredView(source, R.id.tv_importance, "field 'mTvImportance' and method 'onClick'");
        target.mTvImportance = Utils.castView(importanceClick, R.id.tv_importance, "field 'mTvImportance'", TextView.class);
        this.importanceView = importanceClick;
        importanceClick.setOnClickListener(new AddEditAfterSalesRecordImportanceClickListener(this, target));

        // Plain fields with no click handling are looked up and cast in one call.
        target.mEtServiceContent = Utils.findRequiredViewAsType(source, R.id.et_service_content, "field 'mEtServiceContent'", EditText.class);
        View participantClick = Utils.findRequiredView(source, R.id.tv_participant, "field 'mTvParticipant' and method 'onClick'");
        target.mTvParticipant = Utils.castView(participantClick, R.id.tv_participant, "field 'mTvParticipant'", TextView.class);
        this.participantView = participantClick;
        participantClick.setOnClickListener(new AfterSalesRecordTapListener(this, target));

        target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", MyScrollView.class);

        // Cancel and release have no fragment field, only a listener, so they are kept solely in
        // this binding.
        View cancelClick = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        this.cancelView = cancelClick;
        cancelClick.setOnClickListener(new AfterSalesRecordPressListener(this, target));

        View releaseClick = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
        this.releaseView = releaseClick;
        releaseClick.setOnClickListener(new AfterSalesRecordSelectListener(this, target));
    }

    /**
     * Must be called at most once per binding; the second call fails on the null target.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddEditAfterSalesRecordFragment _target = this.target;
        if (_target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a repeated call reaches the guard above
        // instead of touching the fragment.
        this.target = null;
        // Nulling the fields keeps the fragment from holding views after its view is destroyed.
        _target.mContentTopLine = null;
        _target.mEtTheme = null;
        _target.mTvCustomerName = null;
        _target.mTvRelatedContract = null;
        _target.mTvStatus = null;
        _target.mTvServiceStartTime = null;
        _target.mTvServiceEndTime = null;
        _target.mTvImportance = null;
        _target.mEtServiceContent = null;
        _target.mTvParticipant = null;
        _target.mSvContent = null;

        // Each listener is detached before the reference is dropped, so the views no longer hold
        // listeners that reference this binding and the fragment.
        this.customerNameView.setOnClickListener(null);
        this.customerNameView = null;
        this.relatedContractView.setOnClickListener(null);
        this.relatedContractView = null;
        this.statusView.setOnClickListener(null);
        this.statusView = null;
        this.serviceStartTimeView.setOnClickListener(null);
        this.serviceStartTimeView = null;
        this.serviceEndTimeView.setOnClickListener(null);
        this.serviceEndTimeView = null;
        this.importanceView.setOnClickListener(null);
        this.importanceView = null;
        this.participantView.setOnClickListener(null);
        this.participantView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.releaseView.setOnClickListener(null);
        this.releaseView = null;

    }
}
