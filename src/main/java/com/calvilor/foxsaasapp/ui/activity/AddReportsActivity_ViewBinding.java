/*
 * Connects AddReportsActivity to its report-entry layout. The constructor looks up each view by id
 * and handles three kinds: plain fields found with findRequiredViewAsType, views that are both a
 * field and clickable, found and then cast, and click-only views that are just stored. Each of the
 * 18 clickable views is kept in a field of this binding and gets its own listener, which is given
 * this binding and the activity. unbind clears every activity field the constructor assigned and
 * then removes each listener, and it can run only once per binding.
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

import app.ui.listener.AddReportsCustomerContactClickListener;
import app.ui.listener.AddReportsClick;
import app.ui.listener.AddReportsSubmitClick;
import app.ui.listener.AddReportsSaveClick;
import app.ui.listener.AddReportsVisitPartnerClickListener;
import app.main.core.ui.listener.AddReportsRecipientClickListener;
import app.main.core.ui.listener.AddReportsRecipientXClickListener;
import app.main.core.ui.listener.AddReportsCarbonCopyClickListener;
import app.main.core.ui.listener.AddReportsCarbonCopyXClickListener;
import app.ui.listener.AddReportsClickListenerB;
import app.ui.listener.AddReportsClickListenerC;
import app.ui.listener.AddReportsClickListenerD;
import app.ui.listener.AddReportsViewClickListener;
import app.ui.listener.AddReportsBindingClickListener;
import app.ui.listener.AddReportsPartnerClickListener;
import app.ui.listener.AddReportsDeadlineDateClickListener;
import app.ui.listener.AddReportsBindClickListener;
import app.ui.listener.AddReportsViewClickForwarder;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.WhiteToolBar;

public class AddReportsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value means the bindings have already been released.
   */
  public AddReportsActivity target;

  /**
   * The fields from here to viewRlCarbonCopyX hold the clickable views only so that unbind can
   * detach their listeners; they are not read anywhere else in this class.
   */
  public View viewToolbarLeft;

  public View viewStartDate;

  public View viewEndDate;

  public View viewPeriodStartTime;

  public View viewPeriodEndTime;

  public View viewRlPartner;

  public View viewToolbarRight;

  public View viewRlDeadLineDate;

  public View viewRlVisitCustomer;

  public View viewSingleRlDate;

  public View viewRlCustomerContact;

  public View viewAddPlan;

  public View viewRlVisitMode;

  public View viewRlVisitPartner;

  public View viewRlRecipient;

  public View viewRlRecipientX;

  public View viewRlCarbonCopy;

  public View viewRlCarbonCopyX;

  @UiThread
  public AddReportsActivity_ViewBinding(final AddReportsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because the view must be stored in the matching field before
    // the next lookup overwrites it.
    View view;
    // Every lookup is required: a missing id or the wrong widget type stops the constructor with
    // an error that includes the description string, and fields assigned before that point stay
    // set.
    target.mEtWorkSummary = Utils.findRequiredViewAsType(source, R.id.add_reports_et_work_summary, "field 'mEtWorkSummary'", EditText.class);
    target.mEtWorkPlan = Utils.findRequiredViewAsType(source, R.id.add_reports_et_work_plan, "field 'mEtWorkPlan'", EditText.class);
    target.mEtWorkExperience = Utils.findRequiredViewAsType(source, R.id.add_reports_et_work_experience, "field 'mEtWorkExperience'", EditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.add_reports_toolbar, "field 'mToolbar'", WhiteToolBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.add_reports_tvTitle, "field 'mTvTitle'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.add_reports_etTitle, "field 'mEtTitle'", EditText.class);
    target.mSingleDate = Utils.findRequiredViewAsType(source, R.id.add_reports_single_date, "field 'mSingleDate'", TextView.class);
    // For views that are both a field and clickable, the view is found once and then cast for the
    // field. The plain View is what gets stored and given the listener, so the listener does not
    // depend on the cast type.
    view = Utils.findRequiredView(source, R.id.white_toolbar_left, "field 'mToolbarLeft' and method 'onClick'");
    target.mToolbarLeft = Utils.castView(view, R.id.white_toolbar_left, "field 'mToolbarLeft'", RelativeLayout.class);
    viewToolbarLeft = view;
    // Each clickable view gets its own listener class; they all take the same two arguments.
    view.setOnClickListener(new AddReportsClickListenerB(this, target));
    view = Utils.findRequiredView(source, R.id.add_reports_multiple_start_date, "field 'mStartDate' and method 'onClick'");
    target.mStartDate = Utils.castView(view, R.id.add_reports_multiple_start_date, "field 'mStartDate'", TextView.class);
    viewStartDate = view;
    view.setOnClickListener(new AddReportsClickListenerC(this, target));
    view = Utils.findRequiredView(source, R.id.add_reports_multiple_end_date, "field 'mEndDate' and method 'onClick'");
    target.mEndDate = Utils.castView(view, R.id.add_reports_multiple_end_date, "field 'mEndDate'", TextView.class);
    viewEndDate = view;
    view.setOnClickListener(new AddReportsClickListenerD(this, target));
    // Plain containers and labels like this one get no listener, so unbind only clears their
    // activity field.
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.add_reports_llContainer, "field 'mLlContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_reports_period_start_time, "field 'mPeriodStartTime' and method 'onClick'");
    target.mPeriodStartTime = Utils.castView(view, R.id.add_reports_period_start_time, "field 'mPeriodStartTime'", TextView.class);
    viewPeriodStartTime = view;
    view.setOnClickListener(new AddReportsViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.add_reports_period_end_time, "field 'mPeriodEndTime' and method 'onClick'");
    target.mPeriodEndTime = Utils.castView(view, R.id.add_reports_period_end_time, "field 'mPeriodEndTime'", TextView.class);
    viewPeriodEndTime = view;
    view.setOnClickListener(new AddReportsBindingClickListener(this, target));
    target.mVisitCustomer = Utils.findRequiredViewAsType(source, R.id.add_reports_visitCustomer, "field 'mVisitCustomer'", TextView.class);
    target.mTvVisitMode = Utils.findRequiredViewAsType(source, R.id.add_reports_visitMode, "field 'mTvVisitMode'", TextView.class);
    target.mEtVisitContent = Utils.findRequiredViewAsType(source, R.id.add_reports_etVisitContent, "field 'mEtVisitContent'", EditText.class);
    target.mDeadlineDate = Utils.findRequiredViewAsType(source, R.id.add_reports_DeadlineDate, "field 'mDeadlineDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_reports_rlPartner, "field 'mRlPartner' and method 'onClick'");
    target.mRlPartner = Utils.castView(view, R.id.add_reports_rlPartner, "field 'mRlPartner'", RelativeLayout.class);
    viewRlPartner = view;
    view.setOnClickListener(new AddReportsPartnerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.add_reports_rlDeadLineDate, "field 'mRlDeadLineDate' and method 'onClick'");
    target.mRlDeadLineDate = Utils.castView(view, R.id.add_reports_rlDeadLineDate, "field 'mRlDeadLineDate'", RelativeLayout.class);
    viewRlDeadLineDate = view;
    view.setOnClickListener(new AddReportsDeadlineDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.add_reports_single_rl_date, "field 'mSingleRlDate' and method 'onClick'");
    target.mSingleRlDate = Utils.castView(view, R.id.add_reports_single_rl_date, "field 'mSingleRlDate'", RelativeLayout.class);
    viewSingleRlDate = view;
    view.setOnClickListener(new AddReportsBindClickListener(this, target));
    // The single-date row above is clickable, but this multiple-date row is only a field; the
    // start and end date text views bound earlier are the clickable parts of the multiple-date
    // area.
    target.mMultipleRlDate = Utils.findRequiredViewAsType(source, R.id.add_reports_multiple_rl_date, "field 'mMultipleRlDate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_reports_rlVisitCustomer, "field 'mRlVisitCustomer' and method 'onClick'");
    target.mRlVisitCustomer = Utils.castView(view, R.id.add_reports_rlVisitCustomer, "field 'mRlVisitCustomer'", RelativeLayout.class);
    viewRlVisitCustomer = view;
    view.setOnClickListener(new AddReportsViewClickForwarder(this, target));
    view = Utils.findRequiredView(source, R.id.add_reports_rlCustomerContact, "field 'mRlCustomerContact' and method 'onClick'");
    target.mRlCustomerContact = Utils.castView(view, R.id.add_reports_rlCustomerContact, "field 'mRlCustomerContact'", RelativeLayout.class);
    viewRlCustomerContact = view;
    view.setOnClickListener(new AddReportsCustomerContactClickListener(this, target));
    target.mCustomerContact = Utils.findRequiredViewAsType(source, R.id.add_reports_customerContact, "field 'mCustomerContact'", TextView.class);
    target.mPartner = Utils.findRequiredViewAsType(source, R.id.add_reports_Partner, "field 'mPartner'", TextView.class);
    target.mEtActionPlan = Utils.findRequiredViewAsType(source, R.id.add_reports_etActionPlan, "field 'mEtActionPlan'", EditText.class);
    target.mPlanContainer = Utils.findRequiredViewAsType(source, R.id.add_reports_llNextPlanContainer, "field 'mPlanContainer'", LinearLayout.class);
    // The add-plan view is bound both as a TextView field and as a clickable view.
    view = Utils.findRequiredView(source, R.id.add_reports_add_plan, "field 'mAddPlan' and method 'onClick'");
    target.mAddPlan = Utils.castView(view, R.id.add_reports_add_plan, "field 'mAddPlan'", TextView.class);
    viewAddPlan = view;
    view.setOnClickListener(new AddReportsClick(this, target));
    target.mVisitPartner = Utils.findRequiredViewAsType(source, R.id.add_reports_visitPartner, "field 'mVisitPartner'", TextView.class);
    target.mRecipient = Utils.findRequiredViewAsType(source, R.id.add_reports_recipient, "field 'mRecipient'", TextView.class);
    target.mRecipientX = Utils.findRequiredViewAsType(source, R.id.add_reports_recipient_x, "field 'mRecipientX'", TextView.class);
    target.mCarbonCopy = Utils.findRequiredViewAsType(source, R.id.add_reports_CarbonCopy, "field 'mCarbonCopy'", TextView.class);
    target.mCarbonCopyX = Utils.findRequiredViewAsType(source, R.id.add_reports_CarbonCopy_x, "field 'mCarbonCopyX'", TextView.class);
    target.mLlVisitContainer = Utils.findRequiredViewAsType(source, R.id.add_reports_llVisitContainer, "field 'mLlVisitContainer'", LinearLayout.class);
    // From here to the end, the views are click-only: no activity field is set, so the activity
    // cannot reach them except through their listeners.
    view = Utils.findRequiredView(source, R.id.white_toolbar_tvRight, "method 'onClick'");
    viewToolbarRight = view;
    view.setOnClickListener(new AddReportsSubmitClick(this, target));
    view = Utils.findRequiredView(source, R.id.add_reports_rlVisitMode, "method 'onClick'");
    viewRlVisitMode = view;
    view.setOnClickListener(new AddReportsSaveClick(this, target));
    view = Utils.findRequiredView(source, R.id.add_reports_rlVisitPartner, "method 'onClick'");
    viewRlVisitPartner = view;
    view.setOnClickListener(new AddReportsVisitPartnerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.add_reports_rlRecipient, "method 'onClick'");
    viewRlRecipient = view;
    view.setOnClickListener(new AddReportsRecipientClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.add_reports_rlRecipient_x, "method 'onClick'");
    viewRlRecipientX = view;
    view.setOnClickListener(new AddReportsRecipientXClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.add_reports_rlCarbonCopy, "method 'onClick'");
    viewRlCarbonCopy = view;
    view.setOnClickListener(new AddReportsCarbonCopyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.add_reports_rlCarbonCopy_x, "method 'onClick'");
    viewRlCarbonCopyX = view;
    view.setOnClickListener(new AddReportsCarbonCopyXClickListener(this, target));
  }

  /**
   * Activity fields are cleared before listeners are removed; every view field stored by the
   * constructor must still be non-null here, or removing its listener fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddReportsActivity target = this.target;
    // Turns a second unbind into an IllegalStateException instead of silently clearing things
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments match, one for one, the activity fields set in the constructor, including
    // those set through castView.
    target.mEtWorkSummary = null;
    target.mEtWorkPlan = null;
    target.mEtWorkExperience = null;
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mEtTitle = null;
    target.mSingleDate = null;
    target.mToolbarLeft = null;
    target.mStartDate = null;
    target.mEndDate = null;
    target.mLlContainer = null;
    target.mPeriodStartTime = null;
    target.mPeriodEndTime = null;
    target.mVisitCustomer = null;
    target.mTvVisitMode = null;
    target.mEtVisitContent = null;
    target.mDeadlineDate = null;
    target.mRlPartner = null;
    target.mRlDeadLineDate = null;
    target.mSingleRlDate = null;
    target.mMultipleRlDate = null;
    target.mRlVisitCustomer = null;
    target.mRlCustomerContact = null;
    target.mCustomerContact = null;
    target.mPartner = null;
    target.mEtActionPlan = null;
    target.mPlanContainer = null;
    target.mAddPlan = null;
    target.mVisitPartner = null;
    target.mRecipient = null;
    target.mRecipientX = null;
    target.mCarbonCopy = null;
    target.mCarbonCopyX = null;
    target.mLlVisitContainer = null;

    // Removing each listener and then clearing the field drops the references between the views,
    // the listeners, this binding and the activity. The order follows the field declarations, not
    // the order in which the listeners were attached.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewPeriodStartTime.setOnClickListener(null);
    viewPeriodStartTime = null;
    viewPeriodEndTime.setOnClickListener(null);
    viewPeriodEndTime = null;
    viewRlPartner.setOnClickListener(null);
    viewRlPartner = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewRlDeadLineDate.setOnClickListener(null);
    viewRlDeadLineDate = null;
    viewSingleRlDate.setOnClickListener(null);
    viewSingleRlDate = null;
    viewRlVisitCustomer.setOnClickListener(null);
    viewRlVisitCustomer = null;
    viewRlCustomerContact.setOnClickListener(null);
    viewRlCustomerContact = null;
    viewAddPlan.setOnClickListener(null);
    viewAddPlan = null;
    // The click-only views are released in the same way as the cast ones, even though the activity
    // never held them.
    viewRlVisitMode.setOnClickListener(null);
    viewRlVisitMode = null;
    viewRlVisitPartner.setOnClickListener(null);
    viewRlVisitPartner = null;
    viewRlRecipient.setOnClickListener(null);
    viewRlRecipient = null;
    viewRlRecipientX.setOnClickListener(null);
    viewRlRecipientX = null;
    viewRlCarbonCopy.setOnClickListener(null);
    viewRlCarbonCopy = null;
    viewRlCarbonCopyX.setOnClickListener(null);
    viewRlCarbonCopyX = null;
  }
}
