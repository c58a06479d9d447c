/*
 * Wires AboutActivity's views. The constructor looks up the version label and the three tappable
 * rows in source and attaches a listener object to each row. unbind later detaches those listeners
 * and nulls every reference. The row views are kept in fields so unbind can reach them, and a
 * second unbind throws because the first one clears target.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.AboutCheckVersionListener;
import app.ui.listener.AboutServiceListener;
import app.ui.listener.AboutPrivacyListener;

import com.calvilor.foxsaasapp.R;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text only names the field in that error.
        target.mTv_about_version_name = Utils.findRequiredViewAsType(source, R.id.tv_about_version_name, "field 'mTv_about_version_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_about_check_version, "method 'onClick'");
        view.setOnClickListener(new AboutCheckVersionListener(this, target));
        view2 = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
        view2.setOnClickListener(new AboutServiceListener(this, target));
        view4 = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
        view4.setOnClickListener(new AboutPrivacyListener(this, target));
    }

    public View view, view2, view4;

    @CallSuper
    @Override
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv_about_version_name = null;

        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }
}
