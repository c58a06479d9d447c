/*
 * Butter Knife binding for CustomerDetailActivity that fills five view fields from source: two
 * frame containers, a list view, a text view and a relative layout. Each lookup is required by id,
 * so a missing view fails at construction. No listeners are attached, so unbind only nulls the
 * fields and the target, throwing IllegalStateException if the binding was already cleared.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
  public CustomerDetailActivity target;

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target, View source) {
    this.target = target;

    // The ids and field names differ: fl_child_title fills mFLChildTitle and fl_child_load fills
    // mFLLoad.
    target.mFLChildTitle = Utils.findRequiredViewAsType(source, R.id.fl_child_title, "field 'mFLChildTitle'", FrameLayout.class);
    target.mFLLoad = Utils.findRequiredViewAsType(source, R.id.fl_child_load, "field 'mFLLoad'", FrameLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mJoinMember = Utils.findRequiredViewAsType(source, R.id.customer_join_member, "field 'mJoinMember'", TextView.class);
    target.mJoinMemberRl = Utils.findRequiredViewAsType(source, R.id.customer_join_member_rl, "field 'mJoinMemberRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFLChildTitle = null;
    target.mFLLoad = null;
    target.mListView = null;
    target.mJoinMember = null;
    target.mJoinMemberRl = null;
  }
}
