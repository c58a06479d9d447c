/*
 * Wires AddMemberActivity's views and click handlers from its layout in ButterKnife style, then
 * clears them again. The constructor fills the activity's view fields and attaches listeners to
 * the back and confirm views, keeping those two views so unbind can detach them; unbind may run
 * only once per binding.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.AddMemberClickListener;
import app.ui.listener.AddMemberViewClickListener;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AddMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  public AddMemberActivity target;

  public View viewToolbarLeft;

  public View viewDetermine;

  @UiThread
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.white_toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvClassified = Utils.findRequiredViewAsType(source, R.id.add_member_tvClassified, "field 'mTvClassified'", TextView.class);
    target.mUnclassifiedRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_member_unclassifiedRecyclerView, "field 'mUnclassifiedRecyclerView'", XRecyclerView.class);
    target.mLlUnclassified = Utils.findRequiredViewAsType(source, R.id.add_member_llUnclassified, "field 'mLlUnclassified'", LinearLayout.class);
    target.mSelectNum = Utils.findRequiredViewAsType(source, R.id.add_member_selectNum, "field 'mSelectNum'", TextView.class);
    target.mLlClassification = Utils.findRequiredViewAsType(source, R.id.add_member_llClassification, "field 'mLlClassification'", LinearLayout.class);
    // Both click views route through listener classes given this binding and the target rather
    // than calling onClick directly.
    view = Utils.findRequiredView(source, R.id.white_toolbar_left, "method 'onClick'");
    viewToolbarLeft = view;
    view.setOnClickListener(new AddMemberClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.add_member_determine, "method 'onClick'");
    viewDetermine = view;
    view.setOnClickListener(new AddMemberViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemberActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvClassified = null;
    target.mUnclassifiedRecyclerView = null;
    target.mLlUnclassified = null;
    target.mSelectNum = null;
    target.mLlClassification = null;

    // The two views are kept only so their listeners can be removed here, which drops the
    // listeners' references to the activity.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewDetermine.setOnClickListener(null);
    viewDetermine = null;
  }
}
