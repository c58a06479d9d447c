/*
 * Binds UpdateUserInfoActivity's text field and delete icon. The delete icon is both an activity
 * field and a click target. Its listener is given this binding and the activity. unbind nulls the
 * fields, removes that listener, and throws if it is called a second time.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.UpdateUserInfoViewClickListener;

import com.calvilor.foxsaasapp.R;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
    public UpdateUserInfoActivity target;

    /**
     * Held only so unbind can remove the click listener from the delete icon.
     */
    public View deleteView;

    @UiThread
    public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        // One required lookup serves both the field and the click; castView then checks that the
        // view found here is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
        target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new UpdateUserInfoViewClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateUserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first turns any later unbind into the "Bindings already cleared"
        // exception.
        this.target = null;

        target.mEtContent = null;
        target.mIvDelete = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
