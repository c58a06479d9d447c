/*
 * Binds IndustriesAreaActivity's frame layout field to its view by resource id and clears that
 * field on unbind(); a second unbind() throws IllegalStateException.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;

public class IndustriesAreaActivity_ViewBinding implements Unbinder {
    public IndustriesAreaActivity target;


    @UiThread
    public IndustriesAreaActivity_ViewBinding(IndustriesAreaActivity target, View source) {
        this.target = target;

        target.mIndustriesAreaFramelayout = Utils.findRequiredViewAsType(source, R.id.industries_area_framelayout, "field 'mIndustriesAreaFramelayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndustriesAreaActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated unbind() fails the null check above.
        this.target = null;

        target.mIndustriesAreaFramelayout = null;

    }
}
