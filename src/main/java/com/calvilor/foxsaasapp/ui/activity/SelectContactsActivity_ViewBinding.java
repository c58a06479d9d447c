/*
 * Connects SelectContactsActivity's toolbar, empty view, message text, list and selection counter
 * to the inflated layout in the style of Butter Knife. It also puts click listeners on the confirm
 * button and the toolbar's left button, keeping both views so unbind can detach them. unbind
 * clears the fields and listeners and throws if called a second time.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.ui.listener.ContactsClickListener;
import app.ui.listener.SelectContactsClickListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.WhiteToolBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectContactsActivity_ViewBinding implements Unbinder {
    public SelectContactsActivity target;

    public View determineView;
    public View leftView;

    @UiThread
    public SelectContactsActivity_ViewBinding(final SelectContactsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing or has the wrong type, so layout
        // mismatches fail here rather than later as a null field.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.select_contact_toolbar, "field 'mToolbar'",
                WhiteToolBar.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.select_contact_empty_view, "field 'mEmptyView'");
        target.mTvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'mTvEmptyMsg'",
                TextView.class);
        target.mOtherRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_contact_other_contact_recyclerView,
                "field 'mOtherRecyclerView'", XRecyclerView.class);
        target.mSelectNum = Utils.findRequiredViewAsType(source, R.id.add_member_selectNum, "field 'mSelectNum'",
                TextView.class);
        // The confirm button and the left toolbar button each get their own listener class, both
        // given this binding and the activity.
        view = Utils.findRequiredView(source, R.id.add_member_determine, "method 'onViewClicked'");
        determineView = view;
        view.setOnClickListener(new ContactsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.white_toolbar_left, "method 'onViewClicked'");
        leftView = view;
        view.setOnClickListener(new SelectContactsClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectContactsActivity target = this.target;
        // The target is nulled on the first unbind, so a second call is reported as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mToolbar = null;
        target.mEmptyView = null;
        target.mTvEmptyMsg = null;
        target.mOtherRecyclerView = null;
        target.mSelectNum = null;


        // Listeners are detached so the views no longer hold the binding or the activity after
        // unbind.
        determineView.setOnClickListener(null);
        determineView = null;
        leftView.setOnClickListener(null);
        leftView = null;
    }
}
