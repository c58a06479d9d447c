/*
 * Looks up the views of the demand form inside a given root view, stores them in the activity's
 * fields, and attaches a separate click listener to each of the seven clickable views. Five of
 * those views are also activity fields; toolbar back and save are looked up only to receive
 * listeners. The constructor does all the wiring. unbind runs once: it nulls the activity's 15
 * view fields and detaches all seven listeners, and a second call throws.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.WhatNeedsClickListener;
import app.ui.listener.SelectAreaClickListener;
import app.ui.listener.RegistrationTimeClickListener;
import app.ui.listener.RegistrationCapitalClickListener;
import app.ui.listener.SubmitClickListener;
import app.ui.listener.WhatNeedsBackClickListener;
import app.ui.listener.SaveClickListener;

import com.calvilor.foxsaasapp.R;

public class WhatNeedsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  public WhatNeedsActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener; for back and save these
   * are the only references held.
   */
  public View viewSelectIndustry;

  public View viewSubmit;

  public View viewBack;

  public View viewSave;

  public View viewSelectArea;

  public View viewRegistrationTime;

  public View viewRegistrationCapital;

  @UiThread
  public WhatNeedsActivity_ViewBinding(final WhatNeedsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from source or has another type.
    target.mExpectIndustry = Utils.findRequiredViewAsType(source, R.id.what_needs_expect_industry, "field 'mExpectIndustry'", TextView.class);
    // One lookup serves as both the activity field and the click target, so cast view and listener
    // view are the same object.
    view = Utils.findRequiredView(source, R.id.what_needs_select_industry, "field 'mSelectIndustry' and method 'onClick'");
    target.mSelectIndustry = Utils.castView(view, R.id.what_needs_select_industry, "field 'mSelectIndustry'", TextView.class);
    viewSelectIndustry = view;
    // Each listener receives this binding and the activity.
    view.setOnClickListener(new  WhatNeedsClickListener(this, target));
    target.mExpectArea = Utils.findRequiredViewAsType(source, R.id.what_needs_expect_area, "field 'mExpectArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.what_needs_select_area, "field 'mSelectArea' and method 'onClick'");
    target.mSelectArea = Utils.castView(view, R.id.what_needs_select_area, "field 'mSelectArea'", TextView.class);
    viewSelectArea = view;
    view.setOnClickListener(new  SelectAreaClickListener(this, target));
    target.mExpectRegistrationTime = Utils.findRequiredViewAsType(source, R.id.what_needs_expect_registration_time, "field 'mExpectRegistrationTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.what_needs_registration_time, "field 'mRegistrationTime' and method 'onClick'");
    target.mRegistrationTime = Utils.castView(view, R.id.what_needs_registration_time, "field 'mRegistrationTime'", TextView.class);
    viewRegistrationTime = view;
    view.setOnClickListener(new  RegistrationTimeClickListener(this, target));
    target.mExpectRegistrationCapital = Utils.findRequiredViewAsType(source, R.id.what_needs_expect_registration_capital, "field 'mExpectRegistrationCapital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.what_needs_registration_capital, "field 'mRegistrationCapital' and method 'onClick'");
    target.mRegistrationCapital = Utils.castView(view, R.id.what_needs_registration_capital, "field 'mRegistrationCapital'", TextView.class);
    viewRegistrationCapital = view;
    view.setOnClickListener(new  RegistrationCapitalClickListener(this, target));
    target.mWhichIndustryTv = Utils.findRequiredViewAsType(source, R.id.what_needs_which_industry_tv, "field 'mWhichIndustryTv'", TextView.class);
    target.mWhichIndustry = Utils.findRequiredViewAsType(source, R.id.what_needs_which_industry, "field 'mWhichIndustry'", EditText.class);
    target.mWhatNeedsWhichOccupationTv = Utils.findRequiredViewAsType(source, R.id.what_needs_which_occupation_tv, "field 'mWhatNeedsWhichOccupationTv'", TextView.class);
    target.mWhichOccupation = Utils.findRequiredViewAsType(source, R.id.what_needs_which_occupation, "field 'mWhichOccupation'", EditText.class);
    target.mWhatNeedsIvSpeaker = Utils.findRequiredViewAsType(source, R.id.what_needs_iv_speaker, "field 'mWhatNeedsIvSpeaker'", ImageView.class);
    target.mWhatNeedsTips = Utils.findRequiredViewAsType(source, R.id.what_needs_tips, "field 'mWhatNeedsTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.what_needs_submit_the_request, "field 'mWhatNeedsSubmitTheRequest' and method 'onClick'");
    target.mWhatNeedsSubmitTheRequest = Utils.castView(view, R.id.what_needs_submit_the_request, "field 'mWhatNeedsSubmitTheRequest'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new  SubmitClickListener(this, target));
    // Back and save need no activity field, so findRequiredView alone is used; it still fails if
    // the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new  WhatNeedsBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.toolbar_tv_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new  SaveClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatNeedsActivity target = this.target;
    // A second unbind throws here instead of dereferencing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set by the constructor so the activity no longer holds the views
    // after unbinding.
    target.mExpectIndustry = null;
    target.mSelectIndustry = null;
    target.mExpectArea = null;
    target.mSelectArea = null;
    target.mExpectRegistrationTime = null;
    target.mRegistrationTime = null;
    target.mExpectRegistrationCapital = null;
    target.mRegistrationCapital = null;
    target.mWhichIndustryTv = null;
    target.mWhichIndustry = null;
    target.mWhatNeedsWhichOccupationTv = null;
    target.mWhichOccupation = null;
    target.mWhatNeedsIvSpeaker = null;
    target.mWhatNeedsTips = null;
    target.mWhatNeedsSubmitTheRequest = null;

    // Listeners are removed before the references are dropped so the views no longer hold this
    // binding or the activity.
    viewSelectIndustry.setOnClickListener(null);
    viewSelectIndustry = null;
    viewSelectArea.setOnClickListener(null);
    viewSelectArea = null;
    viewRegistrationTime.setOnClickListener(null);
    viewRegistrationTime = null;
    viewRegistrationCapital.setOnClickListener(null);
    viewRegistrationCapital = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
