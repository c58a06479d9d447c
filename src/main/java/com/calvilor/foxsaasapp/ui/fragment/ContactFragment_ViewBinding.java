package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.a.b;

import com.flyco.tablayout.SinglePageTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.MyToolBar;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  @UiThread
  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    target.mToolBar = b.a(source, R.id.contact_toolbar, "field 'mToolBar'", MyToolBar.class);
    target.mContactTabLayout = b.a(source, R.id.contact_tabLayout, "field 'mContactTabLayout'", SinglePageTabLayout.class);
    target.mContactFrameLayout = b.a(source, R.id.contact_frameLayout, "field 'mContactFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public final void a() {
    ContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mContactTabLayout = null;
    target.mContactFrameLayout = null;
  }
}
