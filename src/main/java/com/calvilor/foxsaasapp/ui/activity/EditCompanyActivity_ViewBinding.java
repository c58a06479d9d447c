/*
 * Wires EditCompanyActivity's layout to its fields and click handlers. The constructor looks up
 * each required view in the source view, assigns ten typed views to the activity's fields and
 * keeps six clickable views in its own fields. It gives each of those views its own listener
 * object built with this binding and the activity. unbind reverses this: it clears the activity's
 * view fields, detaches every listener and drops the stored views.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.EditCompanyClickListener;
import app.ui.listener.EditCompanyViewClickListener;
import app.ui.listener.EditCompanyViewClickForwarder;
import app.ui.listener.EditCompanyButtonClickForwarder;
import app.ui.listener.EditCompanyAltClickForwarder;
import app.ui.listener.EditCompanyBindingClick;

import com.calvilor.foxsaasapp.R;

public class EditCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  public EditCompanyActivity target;

  public View viewToolbarLeft;

  public View viewLabel;

  public View viewIndustry;

  public View viewArea;

  public View viewParticipate;

  public View viewToolbarRight;

  @UiThread
  public EditCompanyActivity_ViewBinding(final EditCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.editCompany_etName, "field 'mEtName'", EditText.class);
    target.mLlCustomerLabel = Utils.findRequiredViewAsType(source, R.id.editCompany_customer_label, "field 'mLlCustomerLabel'", LinearLayout.class);
    target.mCustomerIndustry = Utils.findRequiredViewAsType(source, R.id.editCompany_customerIndustry, "field 'mCustomerIndustry'", TextView.class);
    target.mCustomerArea = Utils.findRequiredViewAsType(source, R.id.editCompany_customerArea, "field 'mCustomerArea'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.editCompany_etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.editCompany_etAddress, "field 'mEtAddress'", EditText.class);
    target.mEtIntroduction = Utils.findRequiredViewAsType(source, R.id.editCompany_etIntroduction, "field 'mEtIntroduction'", EditText.class);
    target.mTvParticipate = Utils.findRequiredViewAsType(source, R.id.editCompany_participate, "field 'mTvParticipate'", TextView.class);
    target.mEtWebsite = Utils.findRequiredViewAsType(source, R.id.editCompany_etWebsite, "field 'mEtWebsite'", EditText.class);
    target.mEtStaff = Utils.findRequiredViewAsType(source, R.id.editCompany_etStaff, "field 'mEtStaff'", EditText.class);
    // The toolbar back view serves both as the mToolbarLeft field and as a click target, so it is
    // found once and then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.white_toolbar_left, "field 'mToolbarLeft' and method 'onViewClicked'");
    target.mToolbarLeft = Utils.castView(view, R.id.white_toolbar_left, "field 'mToolbarLeft'", RelativeLayout.class);
    viewToolbarLeft = view;
    // Each clickable view gets its own listener class, and each listener receives both this
    // binding and the target activity.
    view.setOnClickListener(new EditCompanyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.editCompany_Label, "method 'onViewClicked'");
    viewLabel = view;
    view.setOnClickListener(new EditCompanyViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.editCompany_Industry, "method 'onViewClicked'");
    viewIndustry = view;
    view.setOnClickListener(new EditCompanyViewClickForwarder(this, target));
    view = Utils.findRequiredView(source, R.id.editCompany_Area, "method 'onViewClicked'");
    viewArea = view;
    view.setOnClickListener(new EditCompanyButtonClickForwarder(this, target));
    view = Utils.findRequiredView(source, R.id.editCompany_rlParticipate, "method 'onViewClicked'");
    viewParticipate = view;
    view.setOnClickListener(new EditCompanyAltClickForwarder(this, target));
    view = Utils.findRequiredView(source, R.id.white_toolbar_tvRight, "method 'onViewClicked'");
    viewToolbarRight = view;
    view.setOnClickListener(new EditCompanyBindingClick(this, target));
  }

  /**
   * May be called only once; a second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity stops holding the views after unbinding.
    target.mEtName = null;
    target.mLlCustomerLabel = null;
    target.mCustomerIndustry = null;
    target.mCustomerArea = null;
    target.mEtPhone = null;
    target.mEtAddress = null;
    target.mEtIntroduction = null;
    target.mTvParticipate = null;
    target.mEtWebsite = null;
    target.mEtStaff = null;
    target.mToolbarLeft = null;

    // Detaches each listener before dropping the view reference, so the views stop calling into
    // the activity.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewLabel.setOnClickListener(null);
    viewLabel = null;
    viewIndustry.setOnClickListener(null);
    viewIndustry = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewParticipate.setOnClickListener(null);
    viewParticipate = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
