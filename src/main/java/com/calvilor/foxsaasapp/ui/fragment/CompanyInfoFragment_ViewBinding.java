/*
 * Binds CompanyInfoFragment's views in the form ButterKnife expects. The constructor fills seven
 * TextView fields of the fragment and attaches a click listener to four clickable views; unbind
 * undoes all of it. ButterKnife.bind in the fragment's onCreateView creates this binding, and the
 * fragment's onDestroyView calls unbind. The popup buttons handled in the fragment's onClick are
 * not bound here, because the popup attaches its own listeners through bindClickListeners.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.CompanyInfoPhoneClickListener;
import app.ui.listener2.CompanyInfoParticipantClickListener;
import app.ui.listener2.CompanyInfoModifyInfoClickListener;
import app.ui.listener2.CompanyInfoAddVisitReportClickListener;

import com.calvilor.foxsaasapp.R;

public class CompanyInfoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields were filled; unbind sets it to null, which marks the binding as
     * cleared.
     */
    public CompanyInfoFragment target;
    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    public View viewAddVisitReport;
    public View viewParticipant;
    public View viewRlPhone;
    public View viewModifyInfo;

    @UiThread
    public CompanyInfoFragment_ViewBinding(final CompanyInfoFragment target, View source) {
        this.target = target;
        target.mType = Utils.findRequiredViewAsType(source, R.id.companyInfo_type, "field 'mType'", TextView.class);
        target.mRegion = Utils.findRequiredViewAsType(source, R.id.companyInfo_region, "field 'mRegion'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.companyInfo_address, "field 'mAddress'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.companyInfo_phone, "field 'mPhone'", TextView.class);
        target.mUrl = Utils.findRequiredViewAsType(source, R.id.companyInfo_url, "field 'mUrl'", TextView.class);
        target.mStaffSize = Utils.findRequiredViewAsType(source, R.id.companyInfo_staffSize, "field 'mStaffSize'", TextView.class);
        target.mTvParticipant = Utils.findRequiredViewAsType(source, R.id.companyInfo_tvParticipant, "field 'mTvParticipant'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.companyInfo_rlPhone, "method 'onClick'");
        this.viewRlPhone = view;
        // Each listener gets this binding and the fragment; the four views differ only in id and
        // listener class.
        view.setOnClickListener(new CompanyInfoPhoneClickListener(this, target));
        View view2 = Utils.findRequiredView(source, R.id.companyInfo_participant, "method 'onClick'");
        this.viewParticipant = view2;
        view2.setOnClickListener(new CompanyInfoParticipantClickListener(this, target));
        View view3 = Utils.findRequiredView(source, R.id.companyInfo_modify_info, "method 'onClick'");
        this.viewModifyInfo = view3;
        view3.setOnClickListener(new CompanyInfoModifyInfoClickListener(this, target));
        View view4 = Utils.findRequiredView(source, R.id.companyInfo_add_visit_report, "method 'onClick'");
        this.viewAddVisitReport = view4;
        view4.setOnClickListener(new CompanyInfoAddVisitReportClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyInfoFragment target = this.target;
        // A second unbind throws instead of running again, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, then the fragment's view fields; then each listener is detached
        // and its view reference dropped, so neither object keeps the destroyed layout.
        this.target = null;
        target.mType = null;
        target.mRegion = null;
        target.mAddress = null;
        target.mPhone = null;
        target.mUrl = null;
        target.mStaffSize = null;
        target.mTvParticipant = null;
        this.viewRlPhone.setOnClickListener(null);
        this.viewRlPhone = null;
        this.viewParticipant.setOnClickListener(null);
        this.viewParticipant = null;
        this.viewModifyInfo.setOnClickListener(null);
        this.viewModifyInfo = null;
        this.viewAddVisitReport.setOnClickListener(null);
        this.viewAddVisitReport = null;
    }
}
