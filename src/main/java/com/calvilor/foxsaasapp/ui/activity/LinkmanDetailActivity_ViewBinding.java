/*
 * Connects the contact-detail layout to LinkmanDetailActivity. The constructor finds each required
 * view under source and stores it in an activity field, and attaches click listeners to five
 * views, keeping those in its own fields. unbind nulls the activity's view fields, detaches the
 * five listeners and drops the kept views; it throws if called again.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.LinkmanDetailClick;
import app.ui.listener.LinkmanDetailClickListener;
import app.ui.listener.LinkmanDetailClickListenerB;
import app.ui.listener.LinkmanDetailClickListenerC;
import app.ui.listener.LinkmanDetailMenuClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.MyScrollView;
import com.calvilor.foxsaasapp.ui.view.WhiteToolBar;

public class LinkmanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public LinkmanDetailActivity target;

  /**
   * Views from here to viewToolbarRight are kept only so unbind can remove their listeners; views
   * without a listener are not stored here.
   */
  public View viewAddVisitReport;

  public View viewToolbarLeft;

  public View viewCompany;

  public View viewRemark;

  public View viewToolbarRight;

  /**
   * Each lookup throws if the id is missing from source, or if a typed view has the wrong class.
   * The quoted string only shapes that error message. Listeners are built with both this binding
   * and the target.
   */
  @UiThread
  public LinkmanDetailActivity_ViewBinding(final LinkmanDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.linkman_toolbar, "field 'mToolbar'", WhiteToolBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.linkman_tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.linkman_viewpager, "field 'mViewpager'", ViewPager.class);
    target.mProfilePhoto = Utils.findRequiredViewAsType(source, R.id.linkman_profile_photo, "field 'mProfilePhoto'", ImageView.class);
    target.mCardName
        = Utils.findRequiredViewAsType(source, R.id.linkman_card_name, "field 'mCardName'", TextView.class);
    target.mCardPhone
        = Utils.findRequiredViewAsType(source, R.id.linkman_card_phone, "field 'mCardPhone'", TextView.class);
    target.mCardCompanyLogo
        = Utils.findRequiredViewAsType(source, R.id.linkman_card_companyIv, "field 'mCardCompanyLogo'", ImageView.class);
    target.mCardCompanyTv
        = Utils.findRequiredViewAsType(source, R.id.linkman_card_companyTv, "field 'mCardCompanyTv'", TextView.class);
    target.mCardTvRemark
        = Utils.findRequiredViewAsType(source, R.id.linkman_card_tvRemark, "field 'mCardTvRemark'", TextView.class);
    target.mLinkman_content = Utils.findRequiredViewAsType(source, R.id.linkman_content, "field 'mLinkman_content'", RelativeLayout.class);
    // Found once untyped and then cast, so the same view fills the activity field and carries the
    // listener.
    view = Utils.findRequiredView(source, R.id.linkman_add_visit_report, "field 'mAdd_visit_report' and method 'onClick'");
    target.mAdd_visit_report = Utils.castView(view, R.id.linkman_add_visit_report, "field 'mAdd_visit_report'", RelativeLayout.class);
    viewAddVisitReport = view;
    view.setOnClickListener(new LinkmanDetailClick(this,target));
    target.mCardRemarkTv
        = Utils.findRequiredViewAsType(source, R.id.linkman_card_remarkTv, "field 'mCardRemarkTv'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.linkman_ScrollView, "field 'mScrollView'", MyScrollView.class);
    target.mToolbarTabLayout = Utils.findRequiredViewAsType(source, R.id.linkman_toolbarTabLayout, "field 'mToolbarTabLayout'", CommonTabLayout.class);
    // These four views are bound for clicks only; no activity field holds them, so the reference
    // kept here is the one unbind uses.
    view = Utils.findRequiredView(source, R.id.white_toolbar_ivLeft, "method 'onClick'");
    viewToolbarLeft = view;
    view.setOnClickListener(new LinkmanDetailClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.linkman_card_rlCompany, "method 'onClick'");
    viewCompany = view;
    view.setOnClickListener(new LinkmanDetailClickListenerB(this,target));
    view = Utils.findRequiredView(source, R.id.linkman_card_rlRemark, "method 'onClick'");
    viewRemark = view;
    view.setOnClickListener(new LinkmanDetailClickListenerC(this,target));
    view = Utils.findRequiredView(source, R.id.white_toolbar_ivRight, "method 'onClick'");
    viewToolbarRight = view;
    view.setOnClickListener(new LinkmanDetailMenuClickListener(this,target));
  }

  /**
   * Reads target into a local before nulling it, so the clearing below can still reach the
   * activity. A repeated call finds null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LinkmanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mProfilePhoto = null;
    target.mCardName = null;
    target.mCardPhone = null;
    target.mCardCompanyLogo = null;
    target.mCardCompanyTv = null;
    target.mCardTvRemark = null;
    target.mLinkman_content = null;
    target.mAdd_visit_report = null;
    target.mCardRemarkTv = null;
    target.mScrollView = null;
    target.mToolbarTabLayout = null;

    // Each listener is removed before its view is dropped. The listeners were built with this
    // binding and the activity, so a surviving view would otherwise keep both reachable.
    viewAddVisitReport.setOnClickListener(null);
    viewAddVisitReport = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewCompany.setOnClickListener(null);
    viewCompany = null;
    viewRemark.setOnClickListener(null);
    viewRemark = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
