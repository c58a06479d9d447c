/*
 * Connects an IdentificationActivity to its layout. The constructor looks up fourteen views by
 * resource id and stores them in the activity's fields. It then finds six clickable views, keeps
 * each one in a field here, and attaches a listener built from this binding and the activity.
 * unbind() reverses the wiring: it clears the activity's fields, removes each listener and drops
 * the view references. The binding is created on the UI thread and can be unbound only once; a
 * second call throws.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.IdentificationClickListener;
import app.ui.listener.ToolbarLeftClickListener;
import app.ui.listener.ToolbarRightClickListener;
import app.ui.listener.AddMobileClickListener;
import app.ui.listener.AddPhoneClickListener;
import com.module.app.ui.listener.ParticipateClickListener;

import com.calvilor.foxsaasapp.R;

public class IdentificationActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind(), which is how a repeated unbind is
     * detected.
     */
    public IdentificationActivity target;

    /**
     * The six clickable views are kept here only so that unbind() can remove their listeners
     * later.
     */
    public View selectCompanyView;
    public View toolbarLeftView;
    public View toolbarRightView;
    public View addMobileView;
    public View addPhoneView;
    public View participateView;

    @UiThread
    public IdentificationActivity_ViewBinding(final IdentificationActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text labels the lookup in the error raised when the id is absent or the view
        // has the wrong type. mEtName and mEtCompany are bound as TextView, not EditText, so the
        // layout may use any TextView for them.
        target.mIvCard = Utils.findRequiredViewAsType(source, R.id.identification_ivCard, "field 'mIvCard'", ImageView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.identification_etName, "field 'mEtName'", TextView.class);
        target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.identification_etCompany, "field 'mEtCompany'", TextView.class);
        target.mEtDepartment = Utils.findRequiredViewAsType(source, R.id.identification_etDepartment, "field 'mEtDepartment'", EditText.class);
        target.mEtPosition = Utils.findRequiredViewAsType(source, R.id.identification_etPosition, "field 'mEtPosition'", EditText.class);
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.identification_etMobile, "field 'mEtMobile'", EditText.class);
        target.mLlAddMobile = Utils.findRequiredViewAsType(source, R.id.identification_llAddMobile, "field 'mLlAddMobile'", LinearLayout.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.identification_etPhone, "field 'mEtPhone'", EditText.class);
        target.mLlAddPhone = Utils.findRequiredViewAsType(source, R.id.identification_llAddPhone, "field 'mLlAddPhone'", LinearLayout.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.identification_etRemark, "field 'mEtRemark'", EditText.class);
        target.mTvParticipate = Utils.findRequiredViewAsType(source, R.id.identification_participate, "field 'mTvParticipate'", TextView.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.identification_etEmail, "field 'mEtEmail'", EditText.class);
        target.mEtWeChat = Utils.findRequiredViewAsType(source, R.id.identification_etWeChat, "field 'mEtWeChat'", EditText.class);
        target.mEtQQ = Utils.findRequiredViewAsType(source, R.id.identification_etQQ, "field 'mEtQQ'", EditText.class);
        // Each clickable view gets its own listener object, constructed with this binding and the
        // target activity; the "method 'onViewClicked'" text only names the lookup in error
        // messages.
        view = Utils.findRequiredView(source, R.id.identification_select_company, "method 'onViewClicked'");
        selectCompanyView = view;
        view.setOnClickListener(new IdentificationClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.white_toolbar_left, "method 'onViewClicked'");
        toolbarLeftView = view;
        view.setOnClickListener(new ToolbarLeftClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.white_toolbar_tvRight, "method 'onViewClicked'");
        toolbarRightView = view;
        view.setOnClickListener(new ToolbarRightClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.identification_ivAddMobile, "method 'onViewClicked'");
        addMobileView = view;
        view.setOnClickListener(new AddMobileClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.identification_ivAddPhone, "method 'onViewClicked'");
        addPhoneView = view;
        view.setOnClickListener(new AddPhoneClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.identification_rlParticipate, "method 'onViewClicked'");
        participateView = view;
        view.setOnClickListener(new ParticipateClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the field be cleared right after the null check while the rest of the
        // method still reaches the activity.
        IdentificationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field before anything else means any later call fails the check above
        // rather than clearing views twice.
        this.target = null;

        target.mIvCard = null;
        target.mEtName = null;
        target.mEtCompany = null;
        target.mEtDepartment = null;
        target.mEtPosition = null;
        target.mEtMobile = null;
        target.mLlAddMobile = null;
        target.mEtPhone = null;
        target.mLlAddPhone = null;
        target.mEtRemark = null;
        target.mTvParticipate = null;
        target.mEtEmail = null;
        target.mEtWeChat = null;
        target.mEtQQ = null;

        // Each listener is detached before its view reference is dropped, so the view no longer
        // holds a listener that was built with this binding and the activity.
        selectCompanyView.setOnClickListener(null);
        selectCompanyView = null;
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        addMobileView.setOnClickListener(null);
        addMobileView = null;
        addPhoneView.setOnClickListener(null);
        addPhoneView = null;
        participateView.setOnClickListener(null);
        participateView = null;
    }
}
