/*
 * Binds UserInfoActivity's views and wires its four editable rows. The constructor writes six
 * TextViews, one RelativeLayout and two ImageViews into the activity's fields. It then gives the
 * name, email, company and position rows each their own click listener, built with this binding
 * and the activity. The four row views are kept in fields so that unbind can remove those
 * listeners. unbind nulls each activity field it set, clears the listeners, and throws if it is
 * called again.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.UserInfoClickListener;
import app.ui.listener.UserInfoViewClickListener;
import app.ui.listener.UserInfoViewClickForwarder;
import app.ui.listener.UserInfoButtonClickForwarder;

import com.calvilor.foxsaasapp.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses it to detect a repeated call.
     */
    public UserInfoActivity target;

    /**
     * These row views are held only so unbind can reach them to remove their listeners.
     */
    public View nameView,emailView,companyView,positionView;

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not of the requested
        // type; the quoted text names the field in that message.
        target.mTvPerfectInfoTip = Utils.findRequiredViewAsType(source, R.id.tv_perfectInfoTip, "field 'mTvPerfectInfoTip'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mRlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'mRlTip'", RelativeLayout.class);
        target.mIvMoreCompany = Utils.findRequiredViewAsType(source, R.id.iv_more_company, "field 'mIvMoreCompany'", ImageView.class);
        target.mIvMorePosition = Utils.findRequiredViewAsType(source, R.id.iv_more_position, "field 'mIvMorePosition'", ImageView.class);
        // One local is reused for all four rows; each row view is copied into its own field right
        // after its lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
        nameView= view;
        // Each row gets a listener of a different class, each constructed from this binding and
        // the activity.
        view.setOnClickListener(new UserInfoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_email, "method 'onViewClicked'");
        emailView= view;
        view.setOnClickListener(new UserInfoViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_company, "method 'onViewClicked'");
        companyView= view;
        view.setOnClickListener(new UserInfoViewClickForwarder(this, target));
        view = Utils.findRequiredView(source, R.id.rl_position, "method 'onViewClicked'");
        positionView= view;
        view.setOnClickListener(new UserInfoButtonClickForwarder(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the other fields means a second call throws instead of acting
        // on nulls.
        this.target = null;

        target.mTvPerfectInfoTip = null;
        target.mTvName = null;
        target.mTvMobile = null;
        target.mTvEmail = null;
        target.mTvCompanyName = null;
        target.mTvPosition = null;
        target.mRlTip = null;
        target.mIvMoreCompany = null;
        target.mIvMorePosition = null;

        // Listeners come off before the row fields are nulled, since after nulling the views could
        // no longer be reached.
        nameView.setOnClickListener(null);
        nameView = null;
        emailView.setOnClickListener(null);
        emailView = null;
        companyView.setOnClickListener(null);
        companyView = null;
        positionView.setOnClickListener(null);
        positionView = null;
    }
}
