/*
 * Fills ContactFragment's toolbar, tab-layout and frame-layout fields from the inflated view, and
 * clears them again on unbind. unbind works once per binding.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SinglePageTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.MyToolBar;

public class ContactFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the binding as cleared.
   */
  private ContactFragment target;

  @UiThread
  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    // Each lookup uses a layout id and the field's type; the quoted text names the field.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.contact_toolbar, "field 'mToolBar'", MyToolBar.class);
    target.mContactTabLayout = Utils.findRequiredViewAsType(source, R.id.contact_tabLayout, "field 'mContactTabLayout'", SinglePageTabLayout.class);
    target.mContactFrameLayout = Utils.findRequiredViewAsType(source, R.id.contact_frameLayout, "field 'mContactFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ContactFragment target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mContactTabLayout = null;
    target.mContactFrameLayout = null;
  }
}
