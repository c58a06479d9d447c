/*
 * Binds ChooseTeamActivity's company name text, company row and enter button by resource id. The
 * row gets a ChooseTeamClickListener and the button gets a ChooseTeamEnterClickListener. The two
 * clickable views are kept so that unbind can detach their listeners after nulling the activity
 * fields. A second unbind throws.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.ChooseTeamClickListener;
import app.ui.listener.ChooseTeamEnterClickListener;

import com.calvilor.foxsaasapp.R;

public class ChooseTeamActivity_ViewBinding implements Unbinder {
    public ChooseTeamActivity target;

    /**
     * Held only so that unbind can remove the listeners set in the constructor.
     */
    public View viewCompany;
    public View viewEnter;

    @UiThread
    public ChooseTeamActivity_ViewBinding(final ChooseTeamActivity target, View source) {
        this.target = target;

        View view;
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        // One lookup gives the view for both rlCompany and its listener. castView checks that it
        // is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_company, "field 'rlCompany' and method 'onViewClicked'");
        target.rlCompany = Utils.castView(view, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
        viewCompany = view;
        view.setOnClickListener(new ChooseTeamClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_enter_foxsaas, "field 'btnEnterFoxsaas' and method 'onViewClicked'");
        target.btnEnterFoxsaas = Utils.castView(view, R.id.btn_enter_foxsaas, "field 'btnEnterFoxsaas'", Button.class);
        viewEnter = view;
        view.setOnClickListener(new ChooseTeamEnterClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseTeamActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated call fails at the null check above.
        this.target = null;

        target.mTvCompanyName = null;
        target.rlCompany = null;
        target.btnEnterFoxsaas = null;

        // The listeners are detached as well as the fields nulled, so the views keep no click path
        // into the unbound activity.
        viewCompany.setOnClickListener(null);
        viewCompany = null;
        viewEnter.setOnClickListener(null);
        viewEnter = null;
    }

}
