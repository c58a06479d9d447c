/*
 * Binds AllReportActivity's tab bar, pager and left toolbar view by resource id, and sets an
 * AllReportClick listener on the toolbar view. unbind reverses this, and works only once.
 * ButterKnife's Utils lookups fail with the quoted description when a required view is missing or
 * has the wrong type.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.AllReportClick;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;

public class AllReportActivity_ViewBinding implements Unbinder {
    public AllReportActivity target;

    /**
     * Kept so that unbind can remove the click listener set in the constructor.
     */
    public View viewToolbarLeft;

    @UiThread
    public AllReportActivity_ViewBinding(final AllReportActivity target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.all_report_tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.all_report_viewpager, "field 'mViewpager'", ViewPager.class);
        // One lookup serves both the field and the click listener. castView then only checks the
        // type of this same view.
        view = Utils.findRequiredView(source, R.id.white_toolbar_left, "field 'mToolbarLeft' and method 'onClick'");
        target.mToolbarLeft = Utils.castView(view, R.id.white_toolbar_left, "field 'mToolbarLeft'", RelativeLayout.class);
        viewToolbarLeft = view;
        view.setOnClickListener(new AllReportClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AllReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind call hits the null check above and throws instead of
        // clearing twice.
        this.target = null;

        target.mTabLayout = null;
        target.mViewpager = null;
        target.mToolbarLeft = null;

        viewToolbarLeft.setOnClickListener(null);
        viewToolbarLeft = null;
    }

}
