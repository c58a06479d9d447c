/*
 * Ties the comment fragment's fields to views in its inflated layout and attaches the publish
 * click handler; unbind undoes both.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.PublishClickListener;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VisitReportCommentFragment_ViewBinding implements Unbinder {
  public VisitReportCommentFragment target;

  public View publishView;

  @UiThread
  public VisitReportCommentFragment_ViewBinding(final VisitReportCommentFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or of another type; the quoted text names the field
    // in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.report_comment_recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.report_comment_etInput, "field 'mEtInput'", EditText.class);
    target.mRlInput = Utils.findRequiredViewAsType(source, R.id.report_comment_rlInput, "field 'mRlInput'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.report_comment_publish, "method 'onViewClicked'");
    // The publish view is kept here because unbind has to remove its listener, and the fragment
    // holds no field for it.
    publishView = view;
    view.setOnClickListener(new PublishClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitReportCommentFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEtInput = null;
    target.mRlInput = null;

    publishView.setOnClickListener(null);
    publishView = null;
  }
}
