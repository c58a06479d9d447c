/*
 * Wires the linkman edit screen's views into EditLinkmanActivity for Butter Knife. Most views are
 * plain field lookups. Some are both fields and click targets, and a few are click-only with no
 * activity field. The binding keeps a reference to every view it gives a listener so that unbind
 * can detach it, and unbind may run only once.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.EditLinkmanClickListener;
import app.ui.listener.EditLinkmanParticipateClickListener;
import app.ui.listener.EditLinkmanSaveClickListener;
import app.ui.listener.EditLinkmanAddMobileClickListener;
import app.ui.listener.LinkmanAddPhoneClickListener;
import app.ui.listener.LinkmanSelectCompanyClickListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.WhiteToolBar;

public class EditLinkmanActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it, and a null value makes a second unbind throw.
   */
  public EditLinkmanActivity target;

  public View toolbarLeftView;

  public View selectCompanyView;

  public View addPhoneView;

  public View participateView;

  public View toolbarRightView;

  /**
   * Like the other View fields here, held only so unbind can clear the listener; these views have
   * no matching activity field.
   */
  public View addMobileView;

  @UiThread
  public EditLinkmanActivity_ViewBinding(EditLinkmanActivity target, View source) {
    this.target = target;
    // The toolbar itself is bound as a field with no listener; its left and right controls are
    // bound separately below by their own ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.editLinkman_toolbar, "field 'mToolbar'", WhiteToolBar.class);
    // A missing id throws at bind time with this description in the message, so every view below
    // must exist in the layout.
    View view = Utils.findRequiredView(source, R.id.white_toolbar_left, "field 'mToolbarLeft' and method 'onClick'");
    target.mToolbarLeft = Utils.castView(view, R.id.white_toolbar_left, "field 'mToolbarLeft'", RelativeLayout.class);
    this.toolbarLeftView = view;
    view.setOnClickListener(new EditLinkmanClickListener(this, target));
    // The inputs below get no listeners; each must match its declared class or castView throws,
    // and mEtCompany is cast to TextView, so the layout may use a TextView or any subclass such as
    // EditText.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.editLinkman_etName, "field 'mEtName'", EditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.editLinkman_etCompany, "field 'mEtCompany'", TextView.class);
    target.mEtDepartment = Utils.findRequiredViewAsType(source, R.id.editLinkman_etDepartment, "field 'mEtDepartment'", EditText.class);
    target.mEtPosition = Utils.findRequiredViewAsType(source, R.id.editLinkman_etPosition, "field 'mEtPosition'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.editLinkman_etMobile, "field 'mEtMobile'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.editLinkman_etPhone, "field 'mEtPhone'", EditText.class);
    target.mLlAddPhone = Utils.findRequiredViewAsType(source, R.id.editLinkman_llAddPhone, "field 'mLlAddPhone'", LinearLayout.class);
    target.mLlAddMobile = Utils.findRequiredViewAsType(source, R.id.editLinkman_llAddMobile, "field 'mLlAddMobile'", LinearLayout.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.editLinkman_etRemark, "field 'mEtRemark'", EditText.class);
    target.mTvParticipate = Utils.findRequiredViewAsType(source, R.id.editLinkman_participate, "field 'mTvParticipate'", TextView.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.editLinkman_etEmail, "field 'mEtEmail'", EditText.class);
    target.mEtWeChat = Utils.findRequiredViewAsType(source, R.id.editLinkman_etWeChat, "field 'mEtWeChat'", EditText.class);
    target.mEtQQ = Utils.findRequiredViewAsType(source, R.id.editLinkman_etQQ, "", EditText.class);
    // The select-company row is both a field on the activity and a click target.
    view = Utils.findRequiredView(source, R.id.editLinkman_select_company, "field 'mSelect_company' and method 'onClick'");
    target.mSelect_company = Utils.castView(view, R.id.editLinkman_select_company, "field 'mSelect_company'", RelativeLayout.class);
    this.selectCompanyView = view;
    view.setOnClickListener(new LinkmanSelectCompanyClickListener(this, target));
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.editLinkman_llSearch, "field 'mLlSearch'", LinearLayout.class);
    // The add-phone and add-mobile icons, the participate row and the toolbar's right text are
    // click-only: they get binding references for unbind but no activity field.
    view = Utils.findRequiredView(source, R.id.editLinkman_ivAddPhone, "method 'onClick'");
    this.addPhoneView = view;
    view.setOnClickListener(new LinkmanAddPhoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.editLinkman_rlParticipate, "method 'onClick'");
    this.participateView = view;
    view.setOnClickListener(new EditLinkmanParticipateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.white_toolbar_tvRight, "method 'onClick'");
    this.toolbarRightView = view;
    view.setOnClickListener(new EditLinkmanSaveClickListener(this, target));
    // The final lookup overwrites the source parameter, so after this line it no longer refers to
    // the root view; new lookups must be placed above it.
    source = Utils.findRequiredView(source, R.id.editLinkman_ivAddMobile, "method 'onClick'");
    this.addMobileView = source;
    source.setOnClickListener(new EditLinkmanAddMobileClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditLinkmanActivity editLinkmanActivity = this.target;
    // A null target means the bindings were already cleared, which leads to the exception.
    if (editLinkmanActivity != null) {
      // Target is cleared first so a second call is rejected even if a later step here threw.
      this.target = null;
      editLinkmanActivity.mToolbar = null;
      editLinkmanActivity.mToolbarLeft = null;
      editLinkmanActivity.mEtName = null;
      editLinkmanActivity.mEtCompany = null;
      editLinkmanActivity.mEtDepartment = null;
      editLinkmanActivity.mEtPosition = null;
      editLinkmanActivity.mEtMobile = null;
      editLinkmanActivity.mEtPhone = null;
      editLinkmanActivity.mLlAddPhone = null;
      editLinkmanActivity.mLlAddMobile = null;
      editLinkmanActivity.mEtRemark = null;
      editLinkmanActivity.mTvParticipate = null;
      editLinkmanActivity.mEtEmail = null;
      editLinkmanActivity.mEtWeChat = null;
      editLinkmanActivity.mEtQQ = null;
      editLinkmanActivity.mSelect_company = null;
      editLinkmanActivity.mLlSearch = null;
      // Listeners are detached before each reference is dropped so the views stop holding
      // listeners built with this binding and the activity.
      this.toolbarLeftView.setOnClickListener(null);
      this.toolbarLeftView = null;
      this.selectCompanyView.setOnClickListener(null);
      this.selectCompanyView = null;
      this.addPhoneView.setOnClickListener(null);
      this.addPhoneView = null;
      this.participateView.setOnClickListener(null);
      this.participateView = null;
      this.toolbarRightView.setOnClickListener(null);
      this.toolbarRightView = null;
      this.addMobileView.setOnClickListener(null);
      this.addMobileView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
