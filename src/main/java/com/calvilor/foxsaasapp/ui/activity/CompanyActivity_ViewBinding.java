/*
 * Binds CompanyActivity's view fields to layout ids and attaches click listeners to four views:
 * add visit report, back, label and the right toolbar icon. The constructor must run on a view
 * tree that contains every id, since each required lookup fails if its id is absent. The listener
 * views are kept in view to view4 so that unbind can detach them. unbind can only run once: it
 * clears the target's fields and the listeners.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.CompanyBindingClick;
import app.ui.listener.CompanyBackBindingClick;
import app.ui.listener.CompanyLabelBindingClick;
import app.ui.listener.CompanyClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.MyScrollView;
import com.calvilor.foxsaasapp.ui.view.WhiteToolBar;

/**
 * ButterKnife自动产生的代码（不用动）
 */
public class CompanyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects this and throws.
   */
  public CompanyActivity target;

  @UiThread
  public CompanyActivity_ViewBinding(CompanyActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup; the matching view field keeps each result.
    View clickView;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.company_toolbar, "field 'mToolbar'", WhiteToolBar.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.company_icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mName'", TextView.class);
    target.mLeader = Utils.findRequiredViewAsType(source, R.id.company_leader, "field 'mLeader'", TextView.class);
    target.mMember = Utils.findRequiredViewAsType(source, R.id.company_member, "field 'mMember'", TextView.class);
    target.mCardLevel = Utils.findRequiredViewAsType(source, R.id.company_card_level, "field 'mCardLevel'", TextView.class);
    target.mCardType = Utils.findRequiredViewAsType(source, R.id.company_card_type, "field 'mCardType'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.company_tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mToolbarTabLayout = Utils.findRequiredViewAsType(source, R.id.company_toolbarTabLayout, "field 'mToolbarTabLayout'", CommonTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.company_viewpager, "field 'mViewpager'", ViewPager.class);
    target.mLinkman_content = Utils.findRequiredViewAsType(source, R.id.company_content, "field 'mLinkman_content'", RelativeLayout.class);
    // This view is both a bound field and a click target, so it is looked up once and then cast.
    clickView = Utils.findRequiredView(source, R.id.company_add_visit_report, "field 'mRlAdd_visit_report' and method 'onClick'");
    target.mRlAdd_visit_report = Utils.castView(clickView, R.id.company_add_visit_report, "field 'mRlAdd_visit_report'", RelativeLayout.class);
    view = clickView;
    // Each listener is given this binding and the target activity.
    clickView.setOnClickListener(new CompanyBindingClick(this, target));
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.company_ScrollView, "field 'mScrollView'", MyScrollView.class);

    clickView = Utils.findRequiredView(source, R.id.white_toolbar_ivLeft, "method 'onClick'");
    view2 = clickView;
    clickView.setOnClickListener(new CompanyBackBindingClick(this, target));

    clickView = Utils.findRequiredView(source, R.id.company_card_rlLabel, "method 'onClick'");
    view3 = clickView;
    clickView.setOnClickListener(new CompanyLabelBindingClick(this, target));

    clickView = Utils.findRequiredView(source, R.id.white_toolbar_ivRight, "method 'onClick'");
    view4 = clickView;
    clickView.setOnClickListener(new CompanyClickListener(this, target));
  }

  /**
   * Keep the clicked views after construction so that unbind can remove their listeners.
   */
  public View view;
  public View view2;
  public View view3;
  public View view4;

  /**
   * Throws if bindings were already cleared. Otherwise it nulls every bound field on the activity
   * and detaches all four click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIcon = null;
    target.mName = null;
    target.mLeader = null;
    target.mMember = null;
    target.mCardLevel = null;
    target.mCardType = null;
    target.mTabLayout = null;
    target.mToolbarTabLayout = null;
    target.mViewpager = null;
    target.mLinkman_content = null;
    target.mRlAdd_visit_report = null;
    target.mScrollView = null;

    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
