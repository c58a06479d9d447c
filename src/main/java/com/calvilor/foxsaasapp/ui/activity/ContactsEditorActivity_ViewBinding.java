/*
 * Finds the contact editor's views by id inside the source view, assigns them to the activity's
 * public fields, and routes the memo view's click to a ContactsEditorClickListener. The
 * constructor must run before any activity code touches those fields. unbind() sets every one of
 * those fields back to null and removes the click listener. A second call throws
 * IllegalStateException, because target is already null.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.listener.ContactsEditorClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.MyListView;

public class ContactsEditorActivity_ViewBinding implements Unbinder {
    public ContactsEditorActivity target;

    /**
     * Kept so that unbind() can still clear the click listener after target has been nulled.
     */
    public View memoInfoView;

    @UiThread
    public ContactsEditorActivity_ViewBinding(final ContactsEditorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, with the quoted description in its message, when the id is
        // absent or the view has another type.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mListViewMobiles = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListViewMobiles'", MyListView.class);
        target.mListViewPhones = Utils.findRequiredViewAsType(source, R.id.list_view_phones, "field 'mListViewPhones'", MyListView.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
        target.mEtPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'mEtPosition'", EditText.class);
        // This view is looked up once and then cast, because it serves both as the mEtMemoInfo
        // field and as the click source for choseMemoInfo.
        view = Utils.findRequiredView(source, R.id.et_memo_info, "field 'mEtMemoInfo' and method 'choseMemoInfo'");
        target.mEtMemoInfo = Utils.castView(view, R.id.et_memo_info, "field 'mEtMemoInfo'", TextView.class);
        memoInfoView = view;
        view.setOnClickListener(new ContactsEditorClickListener(this, target));
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ContactsEditorActivity target = this.target;
        // Guards against a repeated unbind. target is nulled first, so any later call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mListViewMobiles = null;
        target.mListViewPhones = null;
        target.mEtEmail = null;
        target.mEtPosition = null;
        target.mEtMemoInfo = null;
        target.mTvPhone = null;
        target.mTvMobile = null;

        memoInfoView.setOnClickListener(null);
        memoInfoView = null;
    }
}
