/*
 * Connects ReportCommentFragment's view fields and publish button to an inflated layout;
 * ButterKnife.bind in the fragment's onCreateView creates it. The constructor assigns the list,
 * input and input-row views and routes publish clicks to ReportCommentClickListener with this
 * binding and the fragment. unbind reverses all of it.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener2.ReportCommentClickListener;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ReportCommentFragment_ViewBinding implements Unbinder {
    public ReportCommentFragment target;

    public View publishView;

    @UiThread
    public ReportCommentFragment_ViewBinding(final ReportCommentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when an id is
        // missing or has the wrong type, so the layout must contain all these views.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.report_comment_recyclerView,
                "field 'mRecyclerView'", XRecyclerView.class);
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.report_comment_etInput,
                "field 'mEtInput'", EditText.class);
        target.mRlInput = Utils.findRequiredViewAsType(source, R.id.report_comment_rlInput,
                "field 'mRlInput'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.report_comment_publish,
                "method 'onClick'");
        this.publishView = view;
        view.setOnClickListener(new ReportCommentClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportCommentFragment target = this.target;
        // A null target means unbind already ran; it throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mEtInput = null;
        target.mRlInput = null;

        publishView.setOnClickListener(null);
        publishView = null;
    }
}
