/*
 * Wires RechargeActivity's view fields and click listeners from an inflated layout, and removes
 * them again in unbind. The constructor looks up each view by id, casts it to the field's type and
 * stores it on the target. The five clickable views each get a forwarding listener built from this
 * binding and the target. Those views are also kept here so that unbind can detach their listeners
 * after clearing the target's fields, and a second unbind throws IllegalStateException.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.listener.RechargeAltClickForwarder;
import app.ui.listener.RechargeButtonClickForwarder;
import app.ui.listener.RechargeClickListener;
import app.ui.listener.RechargeViewClickForwarder;
import app.ui.listener.RechargeViewClickListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RechargeActivity_ViewBinding implements Unbinder {
    public RechargeActivity target;
    /**
     * Clickable views kept so that unbind can remove their listeners.
     */
    public View rlWeChatView;
    public View rlAliPayView, payButtonView, toolbarBackView, recordView;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing from the layout, and the error names
        // the field.
        target.mMyBalance = Utils.findRequiredViewAsType(source, R.id.recharge_MyBalance, "field 'mMyBalance'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recharge_RecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        target.mIvWeChatBtn = Utils.findRequiredViewAsType(source, R.id.recharge_ivWeChatBtn, "field 'mIvWeChatBtn'", ImageView.class);
        // The WeChat row is both a bound field and a click target, so the view is fetched once and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.recharge_rlWeChat, "field 'mRlWeChat' and method 'onViewClicked'");
        target.mRlWeChat = Utils.castView(view, R.id.recharge_rlWeChat, "field 'mRlWeChat'", RelativeLayout.class);
        rlWeChatView = view;
        view.setOnClickListener(new RechargeClickListener(this, target));
        target.mAliPayBtn = Utils.findRequiredViewAsType(source, R.id.recharge_ivAliPayBtn, "field 'mAliPayBtn'", ImageView.class);
        View content = Utils.findRequiredView(source, R.id.recharge_rlAliPay, "field 'mRlAliPay' and method 'onViewClicked'");
        target.mRlAliPay = Utils
                .castView(content, R.id.recharge_rlAliPay, "", RelativeLayout.class);
        rlAliPayView = content;
        content.setOnClickListener(new RechargeViewClickListener(this, target));

        // The pay button, back arrow and record link are click targets only, with no field on the
        // activity.
        payButtonView = Utils.findRequiredView(source, R.id.recharge_tvPayBtn, "method 'onViewClicked'");
        payButtonView.setOnClickListener(new RechargeViewClickForwarder(this, target));

        toolbarBackView = Utils.findRequiredView(source, R.id.white_toolbar_left, "method 'onViewClicked'");
        toolbarBackView.setOnClickListener(new RechargeButtonClickForwarder(this, target));

        recordView = Utils.findRequiredView(source, R.id.recharge_record, "method 'onViewClicked'");
        recordView.setOnClickListener(new RechargeAltClickForwarder(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after the binding's own reference is set to
        // null.
        RechargeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first makes any later unbind call throw.
        this.target = null;

        target.mMyBalance = null;
        target.mRecyclerView = null;
        target.mIvWeChatBtn = null;
        target.mRlWeChat = null;
        target.mAliPayBtn = null;
        target.mRlAliPay = null;

        // Listeners are detached so the views stop holding forwarders that reference the activity.
        rlWeChatView.setOnClickListener(null);
        rlWeChatView = null;
        rlAliPayView.setOnClickListener(null);
        rlAliPayView = null;
        payButtonView.setOnClickListener(null);
        payButtonView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        recordView.setOnClickListener(null);
        recordView = null;

    }

}
