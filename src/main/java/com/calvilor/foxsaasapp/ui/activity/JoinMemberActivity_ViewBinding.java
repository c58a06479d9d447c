/*
 * Connects the member-join screen's inflated layout to JoinMemberActivity. The constructor looks
 * up each required view under source and stores it in the activity's fields. It also attaches a
 * click listener to nine of those views and keeps these nine in its own fields. unbind reverses
 * this: it nulls the activity's view fields, detaches each listener and drops the kept views. The
 * constructor runs on the UI thread against an already inflated layout, and unbind may succeed
 * only once, since a second call throws.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.JoinMemberActionListener;
import app.ui.listener.JoinMemberButtonListener;
import app.ui.listener.JoinMemberClickListener;
import app.ui.listener.JoinMemberPressListener;
import app.ui.listener.JoinMemberTapListener;
import app.ui.listener.JoinMemberViewClickListener;
import app.ui.listener.JoinMemberWeChatRadioClickListener;
import app.ui.listener.JoinMemberAliPayRadioClickListener;
import app.ui.listener.JoinMemberViewListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.WhiteToolBar;

public class JoinMemberActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  public JoinMemberActivity target;

  /**
   * Only views that get a listener are kept here, one field per view, so unbind can remove each
   * listener later; views bound purely as activity fields are not kept.
   */
  public View viewWeChatPay;

  public View viewAliPay;

  public View viewPayBtn;

  public View viewWeChatRadioButton;

  public View viewAliPayRadioButton;

  public View viewToolbarLeft;

  public View viewToolbarRight;

  public View viewSeePrivilege;

  public View viewPayBtn2;

  /**
   * Each Utils lookup throws if the id is absent from source, and the typed lookups also throw if
   * the view has another class. The quoted description string only feeds that error message. Every
   * listener is built with both this binding and the target.
   */
  @UiThread
  public JoinMemberActivity_ViewBinding(final JoinMemberActivity target, View source) {
    this.target = target;

    // A single local is reused for each view that needs both a field and a listener, or a listener
    // only.
    View view;
    target.mMemberTypeContainer = Utils.findRequiredViewAsType(source, R.id.member_type_container, "field 'mMemberTypeContainer'", LinearLayout.class);
    target.mRv_member_level_container = Utils.findRequiredViewAsType(source, R.id.rv_member_level_container, "field 'mRv_member_level_container'", RecyclerView.class);
    target.mMemberWebView = Utils.findRequiredViewAsType(source, R.id.member_WebView, "field 'mMemberWebView'", WebView.class);
    // A view that is both a field and clickable is found once untyped and then cast to the field's
    // class. That one lookup serves the activity field, the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.member_weChat_Pay, "field 'mMemberWeChatPay' and method 'onClick'");
    target.mMemberWeChatPay = Utils.castView(view, R.id.member_weChat_Pay, "field 'mMemberWeChatPay'", RelativeLayout.class);
    viewWeChatPay = view;
    view.setOnClickListener(new JoinMemberClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.member_aliPay, "field 'mMemberAliPay' and method 'onClick'");
    target.mMemberAliPay = Utils.castView(view, R.id.member_aliPay, "field 'mMemberAliPay'", RelativeLayout.class);
    viewAliPay = view;
    view.setOnClickListener(new JoinMemberActionListener(this,target));
    view = Utils.findRequiredView(source, R.id.member_pay_btn, "field 'mMemberPayBtn' and method 'onClick'");
    target.mMemberPayBtn = Utils.castView(view, R.id.member_pay_btn, "field 'mMemberPayBtn'", TextView.class);
    viewPayBtn = view;
    view.setOnClickListener(new JoinMemberViewClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.member_weChat_radioButton, "field 'mMemberWeChatRadioButton' and method 'onClick'");
    target.mMemberWeChatRadioButton = Utils.castView(view, R.id.member_weChat_radioButton, "field 'mMemberWeChatRadioButton'", ImageView.class);
    viewWeChatRadioButton = view;
    view.setOnClickListener(new JoinMemberWeChatRadioClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.member_AliPay_radioButton, "field 'mMemberAliPayRadioButton' and method 'onClick'");
    target.mMemberAliPayRadioButton = Utils.castView(view, R.id.member_AliPay_radioButton, "field 'mMemberAliPayRadioButton'", ImageView.class);
    viewAliPayRadioButton = view;
    view.setOnClickListener(new JoinMemberAliPayRadioClickListener(this,target));
    // From here to the coupon count, views are stored in the activity only; no listener is
    // attached, so they are not kept by the binding.
    target.mMemberToolbar = Utils.findRequiredViewAsType(source, R.id.member_toolbar, "field 'mMemberToolbar'", WhiteToolBar.class);
    target.mRl_member_payment = Utils.findRequiredViewAsType(source, R.id.rl_member_payment, "field 'mRl_member_payment'", RelativeLayout.class);
    target.mTv_member_type = Utils.findRequiredViewAsType(source, R.id.tv_member_type, "field 'mTv_member_type'", TextView.class);
    target.mTv_member_level
        = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'mTv_member_level'", TextView.class);
    target.mMember_username
        = Utils.findRequiredViewAsType(source, R.id.member_username, "field 'mMember_username'", TextView.class);
    target.mMember_company_name
        = Utils.findRequiredViewAsType(source, R.id.member_company_name, "field 'mMember_company_name'", TextView.class);
    target.mMember_payment_amount
        = Utils.findRequiredViewAsType(source, R.id.member_payment_amount, "field 'mMember_payment_amount'", TextView.class);
    target.mTv_member_introduction
        = Utils.findRequiredViewAsType(source, R.id.tv_member_introduction, "field 'mTv_member_introduction'", TextView.class);
    target.mRl_member_vip_coupon
        = Utils.findRequiredViewAsType(source, R.id.rl_member_vip_coupon, "field 'mRl_member_vip_coupon'", RelativeLayout.class);
    target.mTv_member_vip_coupon_offer
        = Utils.findRequiredViewAsType(source, R.id.tv_member_vip_coupon_offer, "field 'mTv_member_vip_coupon_offer'", TextView.class);
    target.mTv_member_vip_coupon_count
        = Utils.findRequiredViewAsType(source, R.id.tv_member_vip_coupon_count, "field 'mTv_member_vip_coupon_count'", TextView.class);
    // These four views are bound for clicks only. No activity field holds them, so the reference
    // kept here is the only one unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.white_toolbar_ivLeft, "method 'onClick'");
    viewToolbarLeft = view;
    view.setOnClickListener(new JoinMemberButtonListener(this,target));
    view = Utils.findRequiredView(source, R.id.white_toolbar_tvRight, "method 'onClick'");
    viewToolbarRight = view;
    view.setOnClickListener(new JoinMemberViewListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_see_member_privilege, "method 'onClick'");
    viewSeePrivilege = view;
    view.setOnClickListener(new JoinMemberTapListener(this,target));
    view = Utils.findRequiredView(source, R.id.member_pay_btn2, "method 'onClick'");
    viewPayBtn2 = view;
    view.setOnClickListener(new JoinMemberPressListener(this,target));
  }

  /**
   * Copies target into a local before nulling the field, so the clearing below still reaches the
   * activity. A second call finds null and throws IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    JoinMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no references to its layout's views.
    target.mMemberTypeContainer = null;
    target.mRv_member_level_container = null;
    target.mMemberWebView = null;
    target.mMemberWeChatPay = null;
    target.mMemberAliPay = null;
    target.mMemberPayBtn = null;
    target.mMemberWeChatRadioButton = null;
    target.mMemberAliPayRadioButton = null;
    target.mMemberToolbar = null;
    target.mRl_member_payment = null;
    target.mTv_member_type = null;
    target.mTv_member_level = null;
    target.mMember_username = null;
    target.mMember_company_name = null;
    target.mMember_payment_amount = null;
    target.mTv_member_introduction = null;
    target.mRl_member_vip_coupon = null;
    target.mTv_member_vip_coupon_offer = null;
    target.mTv_member_vip_coupon_count = null;

    // Each kept view loses its listener before being dropped. The listeners were built with this
    // binding and the activity, so a view that outlived the activity would otherwise keep both
    // reachable.
    viewWeChatPay.setOnClickListener(null);
    viewWeChatPay = null;
    viewAliPay.setOnClickListener(null);
    viewAliPay = null;
    viewPayBtn.setOnClickListener(null);
    viewPayBtn = null;
    viewWeChatRadioButton.setOnClickListener(null);
    viewWeChatRadioButton = null;
    viewAliPayRadioButton.setOnClickListener(null);
    viewAliPayRadioButton = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewSeePrivilege.setOnClickListener(null);
    viewSeePrivilege = null;
    viewPayBtn2.setOnClickListener(null);
    viewPayBtn2 = null;
  }
}
