/*
 * Finds the course fragment's recycler view by id during ButterKnife.bind and sets it back to null
 * in unbind.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RecommendCourseFragment_ViewBinding implements Unbinder {
    public RecommendCourseFragment target;

    @UiThread
    public RecommendCourseFragment_ViewBinding(RecommendCourseFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_recommendRV, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendCourseFragment target = this.target;
        // Throws on a second unbind; the nulled target marks the bindings as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
    }
}
