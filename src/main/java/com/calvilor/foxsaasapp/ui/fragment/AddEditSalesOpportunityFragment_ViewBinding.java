/*
 * Connects the views of the add/edit sales-opportunity layout to an
 * AddEditSalesOpportunityFragment. The constructor finds each view by id, stores it in a field on
 * the fragment, and attaches a click listener to each tappable view. Every tappable view is also
 * kept in this binding. unbind() reverses this: it nulls the fragment's fields, detaches every
 * listener and drops the kept views. The constructor must run once, after inflation. unbind() may
 * be called only once.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.SalesOpportunityClickListener;
import app.ui.listener2.SalesOpportunityTapListener;
import app.ui.listener2.SalesOpportunityActionListener;
import app.ui.listener2.SalesOpportunityCancelListener;
import app.ui.listener2.AddEditSalesOpportunityParticipantClickListener;
import app.ui.listener2.AddEditSalesOpportunityTransactionDateClickListener;
import app.ui.listener2.AddEditSalesOpportunityAddProductClickListener;
import app.ui.listener2.AddEditSalesOpportunityCancelClickListener;
import app.ui.listener2.SalesOpportunityClickListenerB;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.MyScrollView;

public class AddEditSalesOpportunityFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding fills. It becomes null in unbind, which is how a
     * second unbind call is detected.
     */
    public AddEditSalesOpportunityFragment target;

    /**
     * These nine fields hold each view that received a click listener, so that unbind can detach
     * it. The customer-name through add-product views are also stored on the target; cancel and
     * release exist only here.
     */
    public View customerNameView;
    public View contactView;
    public View progressView;
    public View importanceView;
    public View participantView;
    public View transactionDateView;
    public View addProductView;
    public View cancelView;
    public View releaseView;

    /**
     * Must run on the UI thread after the layout is inflated into source. Each required lookup
     * throws if the id is absent or the view has the wrong type, and the quoted description names
     * the field in the error.
     */
    @UiThread
    public AddEditSalesOpportunityFragment_ViewBinding(final AddEditSalesOpportunityFragment target,
                                                       View source) {
        this.target = target;

        target.mEtOpportunity = Utils.findRequiredViewAsType(source, R.id.et_opportunity, "field 'mEtOpportunity'", EditText.class);
        // A view that is both a field and a click target is looked up once and then cast. The same
        // View object therefore goes to the target field, the local field here and its listener.
        View view = Utils.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName' and method 'onClick'");
        target.mTvCustomerName = Utils.castView(view, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
        customerNameView = view;
        // Each listener is given both this binding and the fragment.
        view.setOnClickListener(new SalesOpportunityClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_contact, "field 'mTvContact' and method 'onClick'");
        target.mTvContact = Utils.castView(view, R.id.tv_contact, "field 'mTvContact'", TextView.class);
        contactView = view;
        view.setOnClickListener(new SalesOpportunityTapListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress' and method 'onClick'");
        target.mTvProgress = Utils.castView(view, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        progressView = view;
        view.setOnClickListener(new SalesOpportunityActionListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_importance, "field 'mTvImportance' and method 'onClick'");
        target.mTvImportance = Utils.castView(view, R.id.tv_importance, "field 'mTvImportance'", TextView.class);
        importanceView = view;
        view.setOnClickListener(new SalesOpportunityCancelListener(this, target));
        target.mEtCompetitor = Utils.findRequiredViewAsType(source, R.id.et_competitor, "field 'mEtCompetitor'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_participant, "field 'mTvParticipant' and method 'onClick'");
        target.mTvParticipant = Utils.castView(view, R.id.tv_participant, "field 'mTvParticipant'", TextView.class);
        participantView = view;
        view.setOnClickListener(new AddEditSalesOpportunityParticipantClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_transaction_date, "field 'mTvTransactionDate' and method 'onClick'");
        target.mTvTransactionDate = Utils.castView(view, R.id.tv_transaction_date, "field 'mTvTransactionDate'", TextView.class);
        transactionDateView = view;
        view.setOnClickListener(new AddEditSalesOpportunityTransactionDateClickListener(this, target));
        target.mEtTransactionAmount = Utils.findRequiredViewAsType(source, R.id.et_transaction_amount, "field 'mEtTransactionAmount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_add_product, "field 'mTvAddProduct' and method 'onClick'");
        target.mTvAddProduct = Utils.castView(view, R.id.tv_add_product, "field 'mTvAddProduct'", TextView.class);
        addProductView = view;
        view.setOnClickListener(new AddEditSalesOpportunityAddProductClickListener(this, target));

        // These three are plain fields with no click handling, so only the target holds them and
        // unbind just nulls them.
        target.mContentTopLine = Utils.findRequiredView(source, R.id.content_top_line, "field 'mContentTopLine'");
        target.mLlProductContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_container, "field 'mLlProductContainer'", LinearLayout.class);
        target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", MyScrollView.class);

        // Cancel and release are looked up only to attach listeners; the fragment has no field for
        // either.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new AddEditSalesOpportunityCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
        releaseView = view;
        view.setOnClickListener(new SalesOpportunityClickListenerB(this, target));
    }

    /**
     * Single-use teardown. It clears the fragment's thirteen bound fields, then detaches and drops
     * the nine listener views.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddEditSalesOpportunityFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated call hits the exception above instead of touching fields
        // that are already null.
        this.target = null;

        target.mEtOpportunity = null;
        target.mTvCustomerName = null;
        target.mTvContact = null;
        target.mTvProgress = null;
        target.mTvImportance = null;
        target.mEtCompetitor = null;
        target.mTvParticipant = null;
        target.mTvTransactionDate = null;
        target.mEtTransactionAmount = null;
        target.mTvAddProduct = null;
        target.mContentTopLine = null;
        target.mLlProductContainer = null;
        target.mSvContent = null;

        // Each listener is removed before its reference is dropped, so the view no longer points
        // at the listener, which holds this binding and the fragment.
        customerNameView.setOnClickListener(null);
        customerNameView = null;
        contactView.setOnClickListener(null);
        contactView = null;
        progressView.setOnClickListener(null);
        progressView = null;
        importanceView.setOnClickListener(null);
        importanceView = null;
        participantView.setOnClickListener(null);
        participantView = null;
        transactionDateView.setOnClickListener(null);
        transactionDateView = null;
        addProductView.setOnClickListener(null);
        addProductView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        releaseView.setOnClickListener(null);
        releaseView = null;
    }
}
