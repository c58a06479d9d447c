/*
 * Wires ContactsDetailActivity.HeaderHolder to the views of one header: the constructor fills each
 * holder field by id from source and hangs listeners on five clickable views, and unbind undoes
 * both. A missing id or a view of the wrong type makes the lookup fail during construction, with
 * the quoted field description naming the view in the message. The five clickable views are kept
 * in fields so unbind can detach their listeners; unbind may run at most once, since a second call
 * throws.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.ContactsHeaderEditClick;
import app.ui.listener.HeaderMemoClickListener;
import app.ui.listener.HeaderMemoTapListener;
import app.ui.listener.SpreadToggleListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.MyGridView;
import com.calvilor.foxsaasapp.ui.view.MyListView;

/**
 * Binds the contact card header (layout_contacts_header): the three tag buttons update the tag,
 * "add remark" opens the editor, and the spread arrow shows all remarks or only the newest.
 */
public class ContactsDetailActivity$HeaderHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public ContactsDetailActivity.HeaderHolder target;

    public View viewSpread;
    public View viewIntention;
    public View viewOnIntention;
    public View viewNext;
    public View viewEditor;

    /**
     * Meant to run on the main thread, as the annotation marks, since it reads views and sets
     * their listeners.
     */
    @UiThread
    public ContactsDetailActivity$HeaderHolder_ViewBinding(ContactsDetailActivity.HeaderHolder target, View source) {
        this.target = target;

        // Reused for each clickable lookup so the raw view can receive a listener after the cast.
        View view;
        target.mLLContactsTop = Utils.findRequiredViewAsType(source, R.id.fl_customer_top, "field 'mLLContactsTop'", FrameLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", MyGridView.class);
        target.mIvBadge = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'mIvBadge'", ImageView.class);
        // Found as a plain View first and then cast; the description names both the field and the
        // method so a failure message points at either use.
        view = Utils.findRequiredView(source, R.id.iv_spread, "field 'mIvSpread' and method 'spread'");
        target.mIvSpread = Utils.castView(view, R.id.iv_spread, "field 'mIvSpread'", ImageView.class);
        viewSpread = view;
        view.setOnClickListener(new SpreadToggleListener(this, target));
        target.mIvIntention = Utils.findRequiredViewAsType(source, R.id.iv_intention, "field 'mIvIntention'", ImageView.class);
        target.mIvNoIntention = Utils.findRequiredViewAsType(source, R.id.iv_on_intention, "field 'mIvNoIntention'", ImageView.class);
        target.mIvNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'mIvNext'", ImageView.class);
        // All three tag rows carry the description updateMemoInfo; this row gets a
        // HeaderMemoClickListener, while the next two each get a new HeaderMemoTapListener.
        view = Utils.findRequiredView(source, R.id.ll_intention, "field 'mLlIntention' and method 'updateMemoInfo'");
        target.mLlIntention = Utils.castView(view, R.id.ll_intention, "field 'mLlIntention'", LinearLayout.class);
        viewIntention = view;
        view.setOnClickListener(new HeaderMemoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_on_intention, "field 'mLlNoIntention' and method 'updateMemoInfo'");
        target.mLlNoIntention = Utils.castView(view, R.id.ll_on_intention, "field 'mLlNoIntention'", LinearLayout.class);
        viewOnIntention = view;
        view.setOnClickListener(new HeaderMemoTapListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_next, "field 'mLlNext' and method 'updateMemoInfo'");
        target.mLlNext = Utils.castView(view, R.id.ll_next, "field 'mLlNext'", LinearLayout.class);
        viewNext = view;
        view.setOnClickListener(new HeaderMemoTapListener(this, target));
        // Plain fields with no listener; they are only found and cast, so unbind just nulls them.
        target.mLlOtherContacts = Utils.findRequiredViewAsType(source, R.id.ll_other_contacts, "field 'mLlOtherContacts'", LinearLayout.class);
        target.mTvOtherContacts = Utils.findRequiredViewAsType(source, R.id.tv_other_contacts, "field 'mTvOtherContacts'", TextView.class);
        target.mContactsListView = Utils.findRequiredViewAsType(source, R.id.list_view_contacts, "field 'mContactsListView'", MyListView.class);
        target.mRemarksListView = Utils.findRequiredViewAsType(source, R.id.lv_remarks, "field 'mRemarksListView'", MyListView.class);
        // tv_add_remark has no holder field; its view is kept only in viewEditor so unbind can
        // reach it.
        view = Utils.findRequiredView(source, R.id.tv_add_remark, "method 'editorContacts'");
        viewEditor = view;
        view.setOnClickListener(new ContactsHeaderEditClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsDetailActivity.HeaderHolder target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding is marked unbound even while the rest of the
        // method runs.
        this.target = null;

        // Nulling the holder's fields drops its references to the views, so the holder no longer
        // keeps them alive.
        target.mLLContactsTop = null;
        target.mTvName = null;
        target.mTvPosition = null;
        target.mTvCompany = null;
        target.mTvEmail = null;
        target.mTvArea = null;
        target.mTvIndustry = null;
        target.mGridView = null;
        target.mIvBadge = null;
        target.mIvSpread = null;
        target.mIvIntention = null;
        target.mIvNoIntention = null;
        target.mIvNext = null;
        target.mLlIntention = null;
        target.mLlNoIntention = null;
        target.mLlNext = null;
        target.mLlOtherContacts = null;
        target.mTvOtherContacts = null;
        target.mContactsListView = null;
        target.mRemarksListView = null;

        // Listeners are removed before the view references are dropped, since afterwards this
        // binding no longer knows which views carry them.
        viewSpread.setOnClickListener(null);
        viewSpread = null;
        viewIntention.setOnClickListener(null);
        viewIntention = null;
        viewOnIntention.setOnClickListener(null);
        viewOnIntention = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewEditor.setOnClickListener(null);
        viewEditor = null;
    }
}
