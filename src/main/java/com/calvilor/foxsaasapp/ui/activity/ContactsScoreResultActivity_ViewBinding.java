/*
 * Binds only the recommend view, whose click goes through a ContactsScoreRecommendClickForwarder
 * to the activity. No activity fields are assigned here, so unbind() only removes that listener
 * and drops its own references. A second call throws IllegalStateException.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import app.ui.listener.ContactsScoreRecommendClickForwarder;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;

public class ContactsScoreResultActivity_ViewBinding implements Unbinder {
    public ContactsScoreResultActivity target;

    public View recommendView;

    @UiThread
    public ContactsScoreResultActivity_ViewBinding(final ContactsScoreResultActivity target, View source) {
        this.target = target;

        View view;
        // The description names the target method, and findRequiredView uses it in its failure
        // message if ll_recommend is missing.
        view = Utils.findRequiredView(source, R.id.ll_recommend, "method 'recommend'");
        recommendView = view;
        view.setOnClickListener(new ContactsScoreRecommendClickForwarder(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        ContactsScoreResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        recommendView.setOnClickListener(null);
        recommendView = null;
    }
}
