/*
 * Connects the views in MeFragment's layout to the fragment and attaches click listeners to its
 * rows. The constructor looks up each view by id in the inflated source view and writes the typed
 * ones into the fragment's fields. It keeps every clickable row in a field of its own, so that
 * unbind can later detach that row's listener. Each listener is built with both this binding and
 * the fragment. unbind may run only once: it clears the fragment's fields, then removes every
 * listener and drops the kept views.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.MeClickListener;
import app.ui.listener2.MeClickListenerB;
import app.ui.listener2.MeClickListenerC;
import app.ui.listener2.MeClickListenerD;
import app.ui.listener2.MeDepartmentManagementClickListener;
import app.ui.listener2.MeTapListener;
import app.ui.listener2.MePressListener;
import app.ui.listener2.MeSelectListener;
import app.ui.listener2.MeGroupMemberClickListener;
import app.ui.listener2.MeAccountSafeClickListener;
import app.ui.listener2.MeSwitchGroupClickListener;
import app.ui.listener2.MeTicketBalanceClickListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.CustomImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  public MeFragment target;

  /**
   * There is one kept view for each listener attached in the constructor. unbind needs these views
   * to call setOnClickListener(null). Only three of them (about, department management and add
   * members) are also stored on the fragment.
   */
  public View rlAboutView;

  public View rlDepartmentManagementView;

  public View rlAddMembersView;

  public View meCardView;

  public View memberView;

  public View groupMemberView;

  public View accountSafeView;

  public View switchGroupView;

  public View ticketBalanceView;

  public View myCourseView;

  public View inviteMembersView;

  public View feedbackView;

  /**
   * Must run on the UI thread after source has been inflated. Each lookup goes through
   * ButterKnife's Utils, which throws IllegalStateException naming the description string when the
   * id is missing or the view is not of the requested class. A layout lacking any of these ids
   * therefore fails here, not later with a null field.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    target.mSv_me_fragment = Utils.findRequiredViewAsType(source, R.id.sv_me_fragment, "field 'mSv_me_fragment'", ScrollView.class);
    target.mCivMeLogo = Utils.findRequiredViewAsType(source, R.id.civ_me_logo, "field 'mCivMeLogo'", CustomImageView.class);
    target.mIvMoreMenber = Utils.findRequiredViewAsType(source, R.id.iv_more_menber, "field 'mIvMoreMenber'", ImageView.class);
    target.mTvMenberStatus = Utils.findRequiredViewAsType(source, R.id.tv_menber_status, "field 'mTvMenberStatus'", TextView.class);
    target.mTv_group_member_status = Utils.findRequiredViewAsType(source, R.id.tv_group_member_status, "field 'mTv_group_member_status'", TextView.class);
    target.mTvMenberDate = Utils.findRequiredViewAsType(source, R.id.tv_menber_date, "field 'mTvMenberDate'", TextView.class);
    target.mTv_group_member_date = Utils.findRequiredViewAsType(source, R.id.tv_group_member_date, "field 'mTv_group_member_date'", TextView.class);
    View view;
    // The about row is needed twice: as the fragment's typed mRlAbout field and as a click target.
    // It is looked up once as a plain View, then cast, and the same View is kept in rlAboutView.
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'mRlAbout' and method 'onViewClicked'");
    target.mRlAbout = Utils.castView(view, R.id.rl_about, "field 'mRlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new MeClickListenerD(this, target));
    target.mTvMeName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'mTvMeName'", TextView.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.me_companyName, "field 'mCompanyName'", TextView.class);
    target.mMemberLevel = Utils.findRequiredViewAsType(source, R.id.me_memberLevel, "field 'mMemberLevel'", TextView.class);
    target.mTeamMemberLevel = Utils.findRequiredViewAsType(source, R.id.me_TeamMemberLevel, "field 'mTeamMemberLevel'", TextView.class);
    target.mTvTicketBalance = Utils.findRequiredViewAsType(source, R.id.me_tvTicketBalance, "field 'mTvTicketBalance'", TextView.class);
    View view1;
    view1 = Utils.findRequiredView(source, R.id.me_rlDepartmentManagement, "field 'mRlDepartmentManagement' and method 'onViewClicked'");
    target.mRlDepartmentManagement = Utils.castView(view1, R.id.me_rlDepartmentManagement, "field 'mRlDepartmentManagement'", RelativeLayout.class);
    rlDepartmentManagementView = view1;
    view1.setOnClickListener(new MeDepartmentManagementClickListener(this, target));
    View view2;
    view2 = Utils.findRequiredView(source, R.id.me_rlAddMembers, "field 'mRlAddMembers' and method 'onViewClicked'");
    target.mRlAddMembers = Utils.castView(view2, R.id.me_rlAddMembers, "field 'mRlAddMembers'", RelativeLayout.class);
    rlAddMembersView = view2;
    view2.setOnClickListener(new MeTapListener(this, target));
    View view3;
    // From here on the rows are click targets only. The fragment gets no field for them, so the
    // binding's own fields are the only references unbind can use to detach their listeners.
    view3 = Utils.findRequiredView(source, R.id.rl_me_card, "method 'onViewClicked'");
    meCardView = view3;
    view3.setOnClickListener(new MePressListener(this, target));
    View view4;
    view4 = Utils.findRequiredView(source, R.id.rl_menber, "method 'onViewClicked'");
    memberView = view4;
    view4.setOnClickListener(new MeSelectListener(this, target));
    View view5;
    view5 = Utils.findRequiredView(source, R.id.rl_group_member, "method 'onViewClicked'");
    groupMemberView = view5;
    view5.setOnClickListener(new MeGroupMemberClickListener(this, target));
    View view6;
    view6 = Utils.findRequiredView(source, R.id.rl_account_safe, "method 'onViewClicked'");
    accountSafeView = view6;
    view6.setOnClickListener(new MeAccountSafeClickListener(this, target));
    View view7;
    view7 = Utils.findRequiredView(source, R.id.me_rlSwitchGroup, "method 'onViewClicked'");
    switchGroupView = view7;
    view7.setOnClickListener(new MeSwitchGroupClickListener(this, target));
    View view8;
    view8 = Utils.findRequiredView(source, R.id.me_rlTicketBalance, "method 'onViewClicked'");
    ticketBalanceView = view8;
    view8.setOnClickListener(new MeTicketBalanceClickListener(this, target));
    View view9;
    view9 = Utils.findRequiredView(source, R.id.me_rlMyCourse, "method 'onViewClicked'");
    myCourseView = view9;
    view9.setOnClickListener(new MeClickListener(this, target));
    View view10;
    view10 = Utils.findRequiredView(source, R.id.me_rlInviteMembers, "method 'onViewClicked'");
    inviteMembersView = view10;
    view10.setOnClickListener(new MeClickListenerB(this, target));
    View view11;
    view11 = Utils.findRequiredView(source, R.id.me_rlFeedback, "method 'onViewClicked'");
    feedbackView = view11;
    view11.setOnClickListener(new MeClickListenerC(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // fragment's fields. A repeated call then finds the field null and throws.
    MeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this the fragment's view fields are null, so any fragment code that runs after
    // unbinding sees null instead of views from the old layout.
    target.mSv_me_fragment = null;
    target.mCivMeLogo = null;
    target.mIvMoreMenber = null;
    target.mTvMenberStatus = null;
    target.mTv_group_member_status = null;
    target.mTvMenberDate = null;
    target.mTv_group_member_date = null;
    target.mRlAbout = null;
    target.mTvMeName = null;
    target.mTvVip = null;
    target.mCompanyName = null;
    target.mMemberLevel = null;
    target.mTeamMemberLevel = null;
    target.mTvTicketBalance = null;
    target.mRlDepartmentManagement = null;
    target.mRlAddMembers = null;

    // Each listener was given this binding and the fragment when it was built. Removing it from
    // its view before dropping the view means the view no longer reaches either of them through
    // the listener.
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;

    rlDepartmentManagementView.setOnClickListener(null);
    rlDepartmentManagementView = null;

    rlAddMembersView.setOnClickListener(null);
    rlAddMembersView = null;

    meCardView.setOnClickListener(null);
    meCardView = null;

    memberView.setOnClickListener(null);
    memberView = null;

    groupMemberView.setOnClickListener(null);
    groupMemberView = null;

    accountSafeView.setOnClickListener(null);
    accountSafeView = null;

    switchGroupView.setOnClickListener(null);
    switchGroupView = null;

    ticketBalanceView.setOnClickListener(null);
    ticketBalanceView = null;

    myCourseView.setOnClickListener(null);
    myCourseView = null;

    inviteMembersView.setOnClickListener(null);
    inviteMembersView = null;

    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
