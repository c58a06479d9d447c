/*
 * Looks up each view of AddTeamMemberActivity by id, assigns it to the activity's public fields
 * and attaches a click listener to every clickable view; unbind reverses this. Each listener is
 * given this binding and the target activity. Butter Knife's Utils.findRequiredView throws when an
 * id is missing from the layout, and the cast helpers throw when a view has the wrong type, so the
 * ids here must match the layout. After unbind the target reference is null, and a second unbind
 * throws.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.AddTeamMemberBindingClick;
import app.ui.listener.AddTeamMemberStatusBindingClick;
import app.ui.listener.AddTeamMemberSetVipBindingClick;
import app.ui.listener.AddTeamMemberSaveBindingClick;
import app.ui.listener.AddTeamMemberClickListener;
import app.ui.listener.AddTeamMemberOnClickListener;
import app.ui.listener.LeftToolbarClickListener;
import app.ui.listener.RoleClickListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.WhiteToolBar;

public class AddTeamMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here means the bindings were already
   * released.
   */
  public AddTeamMemberActivity target;

  /**
   * Each clickable view is also kept in its own field so unbind can detach its listener after the
   * activity's fields are cleared.
   */
  public View viewRole;

  public View viewStatus;

  public View viewSave;

  public View viewMobileCode;

  public View viewSetVip;

  public View viewDepartment;

  public View viewToolbarLeft;

  public View viewToolbarRight;

  @UiThread
  public AddTeamMemberActivity_ViewBinding(final AddTeamMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.team_member_toolbar, "field 'mToolbar'", WhiteToolBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.team_member_etName, "field 'mEtName'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.team_member_etEmail, "field 'mEtEmail'", EditText.class);
    // For views used both as a field and for clicks, the view is looked up once, cast into the
    // field and kept for listener removal, so all three refer to the same view.
    view = Utils.findRequiredView(source, R.id.team_member_tvMobileCode, "field 'mTvMobileCode' and method 'onViewClicked'");
    target.mTvMobileCode = Utils.castView(view, R.id.team_member_tvMobileCode, "field 'mTvMobileCode'", TextView.class);
    viewMobileCode = view;
    view.setOnClickListener(new AddTeamMemberBindingClick(this,target));
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.team_member_etMobile, "field 'mEtMobile'", EditText.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.team_member_department, "field 'mTvDepartment'", TextView.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.team_member_role, "field 'mTvRole'", TextView.class);
    target.mEtPosition = Utils.findRequiredViewAsType(source, R.id.team_member_etPosition, "field 'mEtPosition'", EditText.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.team_member_status, "field 'mTvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.team_member_ivStatus, "field 'mIvStatus' and method 'onViewClicked'");
    target.mIvStatus = Utils.castView(view, R.id.team_member_ivStatus, "field 'mIvStatus'", ImageView.class);
    viewStatus = view;
    view.setOnClickListener(new AddTeamMemberStatusBindingClick(this,target));
    target.mTeamMemberRlStatus = Utils.findRequiredViewAsType(source, R.id.team_member_rlStatus, "field 'mTeamMemberRlStatus'", RelativeLayout.class);
    target.mLl_team_member_add_vip = Utils.findRequiredViewAsType(source, R.id.ll_team_member_add_vip, "field 'mLl_team_member_add_vip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_team_member_set_vip, "field 'mIv_team_member_set_vip' and method 'onViewClicked'");
    target.mIv_team_member_set_vip = Utils.castView(view, R.id.iv_team_member_set_vip, "field 'mIv_team_member_set_vip'", ImageView.class);
    viewSetVip = view;
    view.setOnClickListener(new AddTeamMemberSetVipBindingClick(this,target));
    target.mTv_team_member_set_vip_count = Utils.findRequiredViewAsType(source, R.id.tv_team_member_set_vip_count, "field 'mTv_team_member_set_vip_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_team_member_save, "field 'mTv_team_member_save' and method 'onViewClicked'");
    target.mTv_team_member_save = Utils.castView(view, R.id.tv_team_member_save, "field 'mTv_team_member_save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new AddTeamMemberSaveBindingClick(this,target));
    target.mRl_team_member_export_count = Utils.findRequiredViewAsType(source, R.id.rl_team_member_export_count, "field 'mRl_team_member_export_count'", RelativeLayout.class);
    target.mEt_team_member_set_count = Utils.findRequiredViewAsType(source, R.id.et_team_member_export_count, "field 'mEt_team_member_set_count'", EditText.class);
    // The department row, both toolbar actions and the role row get no activity field, only a
    // stored view and a click listener.
    view = Utils.findRequiredView(source, R.id.team_member_rlDepartment, "method 'onViewClicked'");
    viewDepartment = view;
    view.setOnClickListener(new AddTeamMemberClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.white_toolbar_tvRight, "method 'onViewClicked'");
    viewToolbarRight = view;
    view.setOnClickListener(new AddTeamMemberOnClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.white_toolbar_left, "method 'onViewClicked'");
    viewToolbarLeft = view;
    view.setOnClickListener(new LeftToolbarClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.team_member_rlRole, "method 'onViewClicked'");
    viewRole = view;
    view.setOnClickListener(new RoleClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTeamMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtName = null;
    target.mEtEmail = null;
    target.mTvMobileCode = null;
    target.mEtMobile = null;
    target.mTvDepartment = null;
    target.mTvRole = null;
    target.mEtPosition = null;
    target.mTvStatus = null;
    target.mIvStatus = null;
    target.mTeamMemberRlStatus = null;
    target.mLl_team_member_add_vip = null;
    target.mIv_team_member_set_vip = null;
    target.mTv_team_member_set_vip_count = null;
    target.mTv_team_member_save = null;
    target.mRl_team_member_export_count = null;
    target.mEt_team_member_set_count = null;

    // The listeners are removed from the views kept in this binding, because the activity's own
    // fields are already null at this point.
    viewMobileCode.setOnClickListener(null);
    viewMobileCode = null;
    viewStatus.setOnClickListener(null);
    viewStatus = null;
    viewSetVip.setOnClickListener(null);
    viewSetVip = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewDepartment.setOnClickListener(null);
    viewDepartment = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewRole.setOnClickListener(null);
    viewRole = null;
  }
}
