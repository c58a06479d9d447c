/*
 * Looks up the customer screen's required views in the given source view and stores them in the
 * activity's public fields. It also attaches a listener to the toolbar's left icon; that listener
 * holds both this binding and the activity. unbind reverses this once: it clears the fields and
 * detaches the listener, and a second call throws.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.ui.listener.CustomerManagementClickListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.WhiteToolBar;

public class CustomerManagementActivity_ViewBinding implements Unbinder {
  public CustomerManagementActivity target;

  public View leftIconView;

  @UiThread
  public CustomerManagementActivity_ViewBinding(final CustomerManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, with the quoted text naming
    // the field in the error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.customer_management_toolbar, "field 'mToolbar'", WhiteToolBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.customer_management_tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.customer_management_viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.white_toolbar_ivLeft, "method 'onClick'");
    // The icon is kept so unbind can remove its listener later.
    leftIconView = view;
    view.setOnClickListener(new CustomerManagementClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerManagementActivity target = this.target;
    // The target being null means unbind already ran, so a repeat call fails instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewpager = null;

    // The listener is detached before the reference is dropped, so the icon no longer holds this
    // binding or the activity.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
