/*
 * Binds the activity's toolbar, tab layout and frame container fields from the inflated layout by
 * id, and clears them again on unbind. The constructor stores the target and looks up each
 * required view with its expected type. unbind() nulls those fields and the stored target, so a
 * second call throws.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.flyco.tablayout.SinglePageTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.MyToolBar;

public class ContactsActivity_ViewBinding implements Unbinder {
  public ContactsActivity target;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the view has
    // another type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.contact_toolbar, "field 'mToolBar'", MyToolBar.class);
    target.mContactTabLayout = Utils.findRequiredViewAsType(source, R.id.contact_tabLayout, "field 'mContactTabLayout'", SinglePageTabLayout.class);
    target.mContactFrameLayout = Utils.findRequiredViewAsType(source, R.id.contact_frameLayout, "field 'mContactFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails with an exception instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mContactTabLayout = null;
    target.mContactFrameLayout = null;
  }
}
