/*
 * Binds MyCourseActivity's views. The constructor stores the tab_layout view in the activity's
 * mTabLayout and attaches a MyCourseClick listener to the left toolbar view. unbind reverses both
 * steps.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.MyCourseClick;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;

public class MyCourseActivity_ViewBinding implements Unbinder {

    public MyCourseActivity target;
    public View toolbarLeftView;

    @UiThread
    public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
        this.target = target;
        // Required lookup; the description string is used in the error raised if the view is
        // missing or of the wrong type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
        toolbarLeftView = Utils.findRequiredView(source, R.id.white_toolbar_left, "method 'onClick'");
        toolbarLeftView.setOnClickListener(new MyCourseClick(this, target));
    }


    @Override
    @CallSuper
    public void unbind() {
        MyCourseActivity target = this.target;
        // A second unbind finds target already null and throws, so unbind must run exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTabLayout = null;
            // Clearing the listener drops the view's reference to this binding and through it to
            // the activity.
            toolbarLeftView.setOnClickListener(null);
            toolbarLeftView = null;
        }
    }
}
