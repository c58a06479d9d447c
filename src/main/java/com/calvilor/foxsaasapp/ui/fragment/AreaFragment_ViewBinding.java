/*
 * Binds the fragment's layout to its fields. The constructor looks up each required view by id and
 * stores it in the matching AreaFragment field. If a view is missing or has the wrong type, the
 * lookup fails with the given description. The clear and confirm buttons also get click listeners
 * built from this binding and the fragment. unbind reverses all of this and may run only once.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener2.AreaClickListener;
import app.ui.listener2.AreaFilterConfirmClickListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.CustomizeFlowLayout.TagFlowLayout;

public class AreaFragment_ViewBinding implements Unbinder {
    public AreaFragment target;

    /**
     * These references let unbind detach the button listeners after the fragment's fields are
     * cleared.
     */
    public View clearOptionView;
    public View determineView;

    @UiThread
    public AreaFragment_ViewBinding(AreaFragment target, View source) {
        this.target = target;

        target.mAreaIvHead = Utils.findRequiredViewAsType(source, R.id.area_iv_head, "field 'mAreaIvHead'", ImageView.class);
        target.mFilterSelectOption = Utils.findRequiredViewAsType(source, R.id.filter_select_option, "field 'mFilterSelectOption'", TextView.class);

        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.filter_TagFlowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.mFilterLlContainer = Utils.findRequiredViewAsType(source, R.id.filter_ll_container, "field 'mFilterLlContainer'", LinearLayout.class);
        target.mFilterFirstMenu = Utils.findRequiredViewAsType(source, R.id.filter_first_menu, "field 'mFilterFirstMenu'", RecyclerView.class);
        target.mFilterSecondMenu = Utils.findRequiredViewAsType(source, R.id.filter_second_menu, "field 'mFilterSecondMenu'", RecyclerView.class);


        View view;
        // One lookup serves both the field and the click handler, so the same view is cast and
        // then given its listener.
        view = Utils.findRequiredView(source, R.id.filter_clear_option, "field 'mFilterClearOption' and method 'onClick'");
        target.mFilterClearOption = Utils.castView(view, R.id.filter_clear_option, "field 'mFilterClearOption'", TextView.class);
        clearOptionView = view;
        view.setOnClickListener(new AreaClickListener(this,target));

        view = Utils.findRequiredView(source, R.id.filter_determine, "field 'mFilterDetermine' and method 'onClick'");
        target.mFilterDetermine = Utils.castView(view, R.id.filter_determine, "field 'mFilterDetermine'", TextView.class);
        determineView = view;
        view.setOnClickListener(new AreaFilterConfirmClickListener(this,target));
    }


    @CallSuper
    @Override
    public void unbind() {
        AreaFragment target = this.target;
        // A second call finds target already null and throws, so the binding can be released only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so a failure later in this method still marks the binding as
        // released.
        this.target = null;

        target.mAreaIvHead = null;

        target.mFilterSelectOption = null;

        target.mFlowLayout = null;

        target.mFilterLlContainer = null;

        target.mFilterFirstMenu = null;

        target.mFilterSecondMenu = null;

        target.mFilterClearOption = null;

        target.mFilterDetermine = null;


        // With the listeners detached, taps on the buttons no longer reach the fragment after it
        // is unbound.
        clearOptionView.setOnClickListener(null);
        clearOptionView = null;
        determineView.setOnClickListener(null);
        determineView = null;
    }
}
