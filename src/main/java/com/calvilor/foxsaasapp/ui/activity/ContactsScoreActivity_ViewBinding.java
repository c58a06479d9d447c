/*
 * Finds the score screen's views by id inside the source view, stores them in the activity's
 * fields, and routes the commit view's click through a ContactsScoreCommitButtonListener that
 * holds this binding and the activity. unbind() nulls those fields, removes that listener, and
 * throws IllegalStateException when called again.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.ui.listener.ContactsScoreCommitButtonListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.MyGridView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ContactsScoreActivity_ViewBinding implements Unbinder {
    public ContactsScoreActivity target;

    /**
     * Kept so that unbind() can remove the click listener after target is nulled.
     */
    public View commitView;

    @UiThread
    public ContactsScoreActivity_ViewBinding(final ContactsScoreActivity target, View source) {
        this.target = target;

        View view;
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", MyGridView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", MaterialRatingBar.class);
        // The commit view is only clicked, never stored on the activity, so findRequiredView is
        // used without a cast.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commit'");
        commitView = view;
        view.setOnClickListener(new ContactsScoreCommitButtonListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        ContactsScoreActivity target = this.target;
        // Guards against a repeated unbind. target is nulled just below, so any later call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvPosition = null;
        target.mTvCompany = null;
        target.mTvPhone = null;
        target.mGridView = null;
        target.mRatingBar = null;

        commitView.setOnClickListener(null);
        commitView = null;
    }
}
