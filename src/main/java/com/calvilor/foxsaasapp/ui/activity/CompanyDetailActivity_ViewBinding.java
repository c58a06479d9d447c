/*
 * Binds nine view fields of CompanyDetailActivity to their layout ids. It attaches no listeners.
 * Every lookup is required, so the constructor fails if an id is missing from the view tree.
 * unbind clears the same nine fields and can run only once.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;

/**
 * ButterKnife自动产生的代码（不用动）
 */
public class CompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the bindings as cleared.
   */
  public CompanyDetailActivity target;

  /**
   * Must be called on the UI thread with the inflated root view. Each field is looked up and cast
   * to its declared type.
   */
  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target, View source) {
    this.target = target;

    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    target.mTvIndustryDetail = Utils.findRequiredViewAsType(source, R.id.tv_industry_detail, "field 'mTvIndustryDetail'", TextView.class);
    target.mFlCustomerTop = Utils.findRequiredViewAsType(source, R.id.fl_customer_top, "field 'mFlCustomerTop'", FrameLayout.class);
    target.mTvEmployeeNumber = Utils.findRequiredViewAsType(source, R.id.tv_employee_number, "field 'mTvEmployeeNumber'", TextView.class);
    target.mTvCapital = Utils.findRequiredViewAsType(source, R.id.tv_capital, "field 'mTvCapital'", TextView.class);
    target.mTvEstablishedTime = Utils.findRequiredViewAsType(source, R.id.tv_established_time, "field 'mTvEstablishedTime'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException. The first detaches the target and then nulls each
   * of the nine fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCustomerName = null;
    target.mTvAddress = null;
    target.mTvIndustry = null;
    target.mTvIndustryDetail = null;
    target.mFlCustomerTop = null;
    target.mTvEmployeeNumber = null;
    target.mTvCapital = null;
    target.mTvEstablishedTime = null;
    target.mTvDescription = null;
  }
}
