/*
 * Binds the splash screen's register button, login button and choice container into the target
 * activity. A click listener is attached to each button. unbind clears the three fields and
 * detaches both listeners, and throws if called twice.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.listener.SplashClick;
import app.ui.listener.SplashSkipClick;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;
    /**
     * The binding's own reference, kept so unbind can remove the click listener after
     * target.mSplashRegisteBtn has been set to null.
     */
    public View mSplashRegisteBtnView;

    public View mSplashLoginBtnView;

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        // Found as a plain View, cast for the field, and reused as the click source.
        view = Utils.findRequiredView(source, R.id.splash_register_btn, "field 'mSplashRegisteBtn' and method 'onClick'");
        target.mSplashRegisteBtn = Utils.castView(view, R.id.splash_register_btn, "field 'mSplashRegisteBtn'", RelativeLayout.class);
        mSplashRegisteBtnView = view;
        view.setOnClickListener(new SplashClick(this, target));
        view = Utils.findRequiredView(source, R.id.splash_login_btn, "field 'mSplashLoginBtn' and method 'onClick'");
        target.mSplashLoginBtn = Utils.castView(view, R.id.splash_login_btn, "field 'mSplashLoginBtn'", RelativeLayout.class);
        mSplashLoginBtnView = view;
        view.setOnClickListener(new SplashSkipClick(this, target));
        // The choice container needs no listener, so it is cast directly and no separate reference
        // is kept.
        target.mSplashChooseView = Utils.findRequiredViewAsType(source, R.id.splash_choose_view, "field 'mSplashChooseView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // Guards against a second unbind, since target is set to null only on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSplashRegisteBtn = null;
        target.mSplashLoginBtn = null;
        target.mSplashChooseView = null;

        // Detached through the saved views, because the target's fields were nulled above.
        mSplashRegisteBtnView.setOnClickListener(null);
        mSplashRegisteBtnView = null;
        mSplashLoginBtnView.setOnClickListener(null);
        mSplashLoginBtnView = null;
    }
}
