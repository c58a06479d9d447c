/*
 * ButterKnife binding for FreeCourseFragment: the constructor finds R.id.course_freeRV in the
 * inflated view and assigns it to mRecyclerView, throwing if the view is missing or is not an
 * XRecyclerView. unbind nulls that field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FreeCourseFragment_ViewBinding implements Unbinder {
    public FreeCourseFragment target;

    @UiThread
    public FreeCourseFragment_ViewBinding(FreeCourseFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_freeRV, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeCourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
