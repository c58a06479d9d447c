/*
 * Binds CheckoutActivity's toolbar view, four text fields, pay button and recharge view by
 * resource id, and gives each of the three clickable views its own click listener object. Each
 * clickable view is kept in a field so that unbind can detach its listener. The recharge view gets
 * only a listener and no activity field. unbind clears everything once and throws if called again.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.CheckoutClickListenerB;
import app.ui.listener.CheckoutClickListenerC;
import app.ui.listener.CheckoutClickListenerD;

import com.calvilor.foxsaasapp.R;

public class CheckoutActivity_ViewBinding implements Unbinder {
    public CheckoutActivity target;

    /**
     * These three views carry the listeners set in the constructor. unbind uses them to detach
     * those listeners.
     */
    public View viewToolbarLeft;
    public View viewPay;
    public View viewRecharge;

    @UiThread
    public CheckoutActivity_ViewBinding(final CheckoutActivity target, View source) {
        this.target = target;

        // The description string names the field and the method for the error ButterKnife raises
        // when this id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.white_toolbar_left, "field 'mToolbarLeft' and method 'onViewClicked'");
        target.mToolbarLeft = Utils.castView(view, R.id.white_toolbar_left, "field 'mToolbarLeft'", RelativeLayout.class);
        viewToolbarLeft = view;
        view.setOnClickListener(new CheckoutClickListenerB(this, target));
        target.mCourse = Utils.findRequiredViewAsType(source, R.id.checkout_Course, "field 'mCourse'", TextView.class);
        target.mTicket = Utils.findRequiredViewAsType(source, R.id.checkout_Ticket, "field 'mTicket'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.checkout_price, "field 'mPrice'", TextView.class);
        target.mMyTicket = Utils.findRequiredViewAsType(source, R.id.checkout_myTicket, "field 'mMyTicket'", TextView.class);
        view = Utils.findRequiredView(source, R.id.checkout_tvPay, "field 'mTvPay' and method 'onViewClicked'");
        // castView checks the type of the view already found, so the pay view is looked up once
        // for both its field and its listener.
        target.mTvPay = Utils.castView(view, R.id.checkout_tvPay, "field 'mTvPay'", TextView.class);
        viewPay = view;
        view.setOnClickListener(new CheckoutClickListenerC(this, target));
        // This view has no activity field, so it is kept only through viewRecharge.
        view = Utils.findRequiredView(source, R.id.checkout_ivRecharge, "method 'onViewClicked'");
        viewRecharge = view;
        view.setOnClickListener(new CheckoutClickListenerD(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckoutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before anything else, so a repeated unbind reaches the IllegalStateException
        // above.
        this.target = null;

        target.mToolbarLeft = null;
        target.mCourse = null;
        target.mTicket = null;
        target.mPrice = null;
        target.mMyTicket = null;
        target.mTvPay = null;

        // The listeners are removed as well as the fields nulled, so the views keep no click path
        // into a target that has been unbound.
        viewToolbarLeft.setOnClickListener(null);
        viewToolbarLeft = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewRecharge.setOnClickListener(null);
        viewRecharge = null;
    }
}
