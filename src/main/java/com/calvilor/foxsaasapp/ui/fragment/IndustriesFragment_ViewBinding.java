/*
 * Connects IndustriesFragment to its inflated layout: the constructor looks up eight views by id
 * and stores them in the fragment's public fields, and puts click listeners on the clear and
 * confirm buttons. unbind reverses this once, nulling the fragment's fields and removing both
 * listeners; a second call throws.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.IndustriesClickListenerOne;
import app.ui.listener2.IndustriesClickListenerTwo;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.CustomizeFlowLayout.TagFlowLayout;

public class IndustriesFragment_ViewBinding implements Unbinder {
    public IndustriesFragment target;

    /**
     * Held only so that unbind can detach the listeners from these views.
     */
    public View viewClearOption;
    public View viewDetermine;

    @UiThread
    public IndustriesFragment_ViewBinding(IndustriesFragment target, View source) {
        this.target = target;

        // The description string goes into the exception thrown when the id is absent from the
        // layout, so a missing view fails here rather than on first use.
        target.mIndustriesIvHead = Utils.findRequiredViewAsType(source, R.id.industries_iv_head, "field 'mIndustriesIvHead'", ImageView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.filter_TagFlowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.mFilterLlContainer = Utils.findRequiredViewAsType(source, R.id.filter_ll_container, "field 'mFilterLlContainer'", LinearLayout.class);
        target.mFilterFirstMenu = Utils.findRequiredViewAsType(source, R.id.filter_first_menu, "field 'mFilterFirstMenu'", RecyclerView.class);
        target.mFilterSecondMenu = Utils.findRequiredViewAsType(source, R.id.filter_second_menu, "field 'mFilterSecondMenu'", RecyclerView.class);
        // One lookup serves both the typed field and the listener, because this view has a field
        // and a click handler bound to it.
        View view = Utils.findRequiredView(source, R.id.filter_clear_option, "field 'mFilterClearOption' and method 'onClick'");
        target.mFilterClearOption = Utils.castView(view, R.id.filter_clear_option, "field 'mFilterClearOption'", TextView.class);
        viewClearOption = view;
        view.setOnClickListener(new IndustriesClickListenerOne(this, target));

        view = Utils.findRequiredView(source, R.id.filter_determine, "field 'mFilterDetermine' and method 'onClick'");
        target.mFilterDetermine = Utils.castView(view, R.id.filter_determine, "field 'mFilterDetermine'", TextView.class);
        viewDetermine = view;
        view.setOnClickListener(new IndustriesClickListenerTwo(this, target));

        target.mFilterSelectOption = Utils.findRequiredViewAsType(source, R.id.filter_select_option, "field 'mFilterSelectOption'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndustriesFragment target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndustriesIvHead = null;
        target.mFlowLayout = null;
        target.mFilterLlContainer = null;
        target.mFilterFirstMenu = null;
        target.mFilterSecondMenu = null;
        target.mFilterClearOption = null;
        target.mFilterDetermine = null;
        target.mFilterSelectOption = null;

        // Removing the listeners stops clicks from reaching the fragment after its view fields
        // have been nulled.
        viewClearOption.setOnClickListener(null);
        viewClearOption = null;
        viewDetermine.setOnClickListener(null);
        viewDetermine = null;
    }
}
