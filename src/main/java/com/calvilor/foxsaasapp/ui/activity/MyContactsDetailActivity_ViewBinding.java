/*
 * Binds MyContactsDetailActivity's header TextViews, tab layout, operate bar and floating button
 * by id. It sets click listeners on four views: more operations, contact him, add contact and the
 * title-bar back icon. Each listener has its own class built with this binding and the activity.
 * unbind clears the eight activity fields, detaches the four listeners and drops the saved views.
 * Every lookup is required, so the layout must contain all these ids or the constructor throws.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.AddContactClickListener;
import app.ui.listener.MyContactsClickListener;
import app.ui.listener.MyContactsTapListener;
import app.ui.listener.TitleBackClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;

/**
 * 联系人详情页面
 */

public class MyContactsDetailActivity_ViewBinding implements Unbinder {

    @UiThread
    public MyContactsDetailActivity_ViewBinding(final MyContactsDetailActivity target, View
            source) {
        // target is set first; unbind uses a non-null target to tell that the binding is still in
        // force.
        this.target = target;
        target.mTvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field " +
                "'mTvContactName'", TextView.class);
        target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field " +
                "'mTvContactPhone'", TextView.class);
        target.mTvContactPosition = Utils.findRequiredViewAsType(source, R.id.tv_contact_position,
                "field 'mTvContactPosition'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tbl_contact_detail, "field " +
                "'mTabLayout'", CommonTabLayout.class);
        View view;
        // When one view both fills a field and gets a listener, findRequiredView fetches it once
        // and castView checks its class. A wrong class throws with the given description.
        view = Utils.findRequiredView(source, R.id.tv_more_operate, "field 'mTvMoreOperate' and " +
                "method 'onClick'");
        target.mTvMoreOperate = Utils.castView(view, R.id
                .tv_more_operate, "field 'mTvMoreOperate'", TextView.class);
        // The untyped view is saved so unbind can clear its listener without touching the
        // activity's field.
        moreOperateView = view;
        view.setOnClickListener(new MyContactsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_contact_him, "field 'mTvContactHim' and " +
                "method 'onClick'");
        target.mTvContactHim = Utils.castView(view, R.id
                .tv_contact_him, "field 'mTvContactHim'", TextView.class);
        contactHimView = view;
        view.setOnClickListener(new MyContactsTapListener(this, target));
        // The operate bar only fills a field and gets no listener, so a single typed lookup is
        // enough.
        target.mLlContactOperate = Utils.findRequiredViewAsType(source, R.id.ll_contact_operate,
                "field 'mLlContactOperate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fab_add_contact, "field 'mFabAddContact' and " +
                "method 'onClick'");
        target.mFabAddContact = Utils.castView(view, R.id
                .fab_add_contact, "field 'mFabAddContact'", FloatingActionButton.class);
        addContactView = view;
        view.setOnClickListener(new AddContactClickListener(this, target));
        // The back icon has no activity field; only its listener is kept, through titleBackView.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'onClick'");
        titleBackView = view;
        view.setOnClickListener(new TitleBackClickListener(this, target));
    }


    @CallSuper
    @Override
    public void unbind() {
        MyContactsDetailActivity target = this.target;
        // After the first unbind, target is null, so a second call always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvContactName = null;
        target.mTvContactPhone = null;
        target.mTvContactPosition = null;
        target.mTabLayout = null;
        target.mTvMoreOperate = null;
        target.mTvContactHim = null;
        target.mLlContactOperate = null;
        target.mFabAddContact = null;

        // Detaching each listener stops these views from holding the binding and activity the
        // listeners were built with.
        moreOperateView.setOnClickListener(null);
        moreOperateView = null;
        contactHimView.setOnClickListener(null);
        contactHimView = null;
        addContactView.setOnClickListener(null);
        addContactView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }

    /**
     * Holds the activity between construction and unbind, and is null after that.
     */
    public MyContactsDetailActivity target;

    public View contactHimView;
    public View addContactView;
    public View titleBackView;
    public View moreOperateView;
}
