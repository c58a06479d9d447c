/*
 * Runs the screen for writing a daily, weekly, monthly or visit report, either as a new report or
 * as an edit of an existing one. onCreate reads the intent action, and showView uses it to pick
 * which sections are visible; in edit mode setData fills the form from a detail bean passed in the
 * intent extras. Taps in onClick open date, time and option pickers or start selection screens.
 * Their results come back through onActivityResult, which stores the chosen people in the mSelect
 * lists or in mPlanPartnerMap and writes their names into the matching TextViews. Drafts and
 * submissions first pass checkRight, then read the views and those lists into a flat String map
 * for AddReportPresenter; reportSuccess posts refresh events and closes the screen.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.StringUtils;
import app.util.AppUtils;
import app.presenter.AddReportPresenter;
import app.ui.listener.AddReportsPlanRowAddClickListener;
import app.ui.listener.AddReportsClickListener;
import app.ui.listener.AddReportsEmptyClickListener;
import app.ui.listener.AddReportsSubmitClickListener;
import app.ui.listener.DeadlineDatePickListener;
import app.main.client.ui.activity.EndDateSelectListener;
import app.ui.listener.ReportPeriodEndPickListener;
import app.main.client.ui.activity.PeriodStartTimeSelectListener;
import app.main.client.ui.activity.PlanDeadlineClickListener;
import app.ui.listener.RemovePlanViewListener;
import app.main.client.ui.activity.PlanPartnerClickListener;
import app.ui.listener.AddReportsDateSelectListener;
import app.ui.listener.StartDatePickListener;
import app.ui.listener.VisitModeSelectListener;
import app.main.client.ui.view.dialog.ActionSheetDialog;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.view.WheelOptions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FindByCustomerBean;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.FindRecentCustomerByNameBean;
import com.calvilor.foxsaasapp.model.PlanBean;
import com.calvilor.foxsaasapp.model.ReportDetailBean;
import com.calvilor.foxsaasapp.model.VisitReportDetailBean;
import com.calvilor.foxsaasapp.ui.view.WhiteToolBar;
import com.calvilor.foxsaasapp.ui.view.dialog.CenterDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The views, selections and per-row plan state are public fields. The listener objects created
 * below receive this activity in their constructors.
 */
public class AddReportsActivity extends BaseActivity {

    /**
     * EDIT is compared with the "Action" string extra to tell edit mode from add mode. ADD is set
     * as the intent action when AddMemberActivity is started for partners.
     */
    public static final String ADD = "AddReportsActivity_ADD_Report";
    public static final String EDIT = "AddReportsActivity_EDIT_Report";
    /**
     * Request codes for the partner picker. FOR_FIRST targets the fixed plan row (mRlPartner) and
     * FOR_OTHER targets the row held in mPlanView. onActivityResult only reaches either of them
     * when the result code equals SELECT_CUSTOMER.
     */
    public static final int ADD_PLAN_PARTNER_FOR_FIRST = 0;
    public static final int ADD_PLAN_PARTNER_FOR_OTHER = 1;
    /**
     * SELECT_CUSTOMER serves two roles: it is the request code for the customer picker, and it is
     * the result code that onActivityResult checks to recognise partner-picker results.
     */
    public static final int SELECT_CUSTOMER = 2;
    public static final int SELECT_CONTACTS = 3;
    public static final int SELECT_PARTICIPANT = 4;
    public static final int SELECT_RECIPIENT = 5;
    public static final String ADD_RECIPIENT = "AddReportsActivity_ADD_Recipient";
    public static final int SELECT_CARBONCOPY = 6;
    public static final String ADD_CARBONCOPY = "AddReportsActivity_ADD_Carboncopy";
    /**
     * The _X request codes come from the rlRecipient_x and rlCarbonCopy_x rows and update
     * mRecipientX and mCarbonCopyX. The codes without _X update mRecipient and mCarbonCopy. Both
     * pairs write into the same mSelectRecipient and mSelectCarboncopy lists.
     */
    public static final int SELECT_RECIPIENT_X = 7;
    public static final int SELECT_CARBONCOPY_X = 8;
    public static final String SOURCE = "ADDREPORTSACTIVITY";
    /**
     * These four intent actions choose the report type. showView, checkRight, saveCycleDraft and
     * the draft-save dispatch in onClick all switch on them.
     */
    public static final String VISIT_REPORT = "VISIT_REPORT";
    public static final String DAILY = "DAILY";
    public static final String WEEKLY = "WEEKLY";
    public static final String MONTHLY = "MONTHLY";

    public WhiteToolBar mToolbar;
    public RelativeLayout mToolbarLeft;
    public TextView mTvTitle;
    public EditText mEtTitle;
    public EditText mEtWorkSummary;
    public EditText mEtWorkPlan;
    public EditText mEtWorkExperience;
    public TextView mStartDate;
    public TextView mEndDate;
    public TextView mPeriodStartTime;
    public TextView mPeriodEndTime;
    public TextView mTvVisitMode;
    public TextView mSingleDate;
    public LinearLayout mLlContainer;
    public LinearLayout mLlVisitContainer;
    public RelativeLayout mSingleRlDate;
    public RelativeLayout mMultipleRlDate;
    public RelativeLayout mRlVisitCustomer;
    public RelativeLayout mRlCustomerContact;
    public TextView mCustomerContact;
    public EditText mEtVisitContent;
    public TextView mRecipient;
    public RelativeLayout mRlPartner;
    public TextView mPartner;
    public EditText mEtActionPlan;
    public TextView mVisitPartner;
    /**
     * Holds the most recently opened date or time picker. Each date or time tap replaces it with a
     * fresh TimePickerView.
     */
    public TimePickerView mPvTime;
    public TextView mVisitCustomer;
    public TextView mDeadlineDate;
    public RelativeLayout mRlDeadLineDate;
    public TextView mAddPlan;
    /**
     * An alias of this activity, used inside the anonymous listener in onClick where "this" would
     * mean the listener object.
     */
    public AddReportsActivity mActivity = this;
    /**
     * The presenter is built during field initialisation with this activity. It receives every
     * save, add and update map built below.
     */
    public AddReportPresenter mPresenter = new AddReportPresenter(this);
    /**
     * Set only in edit mode: this field for daily, weekly and monthly reports, and the next one
     * for visit reports. setData checks them in that order and fills the form from whichever is
     * non-null.
     */
    public ReportDetailBean mReportDetailBean;
    public VisitReportDetailBean mVisitReportDetailBean;
    /**
     * The four selection lists start empty. onActivityResult replaces them with the lists returned
     * by the pickers, and setData appends to them when editing.
     */
    public List<FindByCustomerBean> mSelectContact = new ArrayList<>();
    public List<FindCompanyUserBean> mSelectParticipant = new ArrayList<>();
    public List<FindCompanyUserBean> mSelectRecipient = new ArrayList<>();
    public List<FindCompanyUserBean> mSelectCarboncopy = new ArrayList<>();
    public String mAction;
    public String mCustomerName;
    public String mCustomerId;
    public String mVisitMode;
    /**
     * Sent as "id" by commitCycleReport in edit mode. setData sets it from the report detail.
     */
    public String mCycleReportId;
    /**
     * Holds the extra "next plan" rows. mPlanViews keeps the same rows in insertion order, and the
     * save and commit loops walk that list.
     */
    public LinearLayout mPlanContainer;
    public ArrayList<View> mPlanViews = new ArrayList<>();
    /**
     * When non-empty, these entries are joined with commas and sent as "delList" by
     * commitVisitReport.
     */
    public ArrayList<String> mDelList = new ArrayList<>();
    /**
     * Sent as "id" when a visit report is updated. setData sets it from clickComm.
     */
    public String mVisitReportId;
    /**
     * The dynamic plan row whose partner picker is open. The ADD_PLAN_PARTNER_FOR_OTHER result
     * reads its tag, so it must be set before that result arrives.
     */
    public View mPlanView;
    /**
     * Maps the UUID tag of each plan row to that row's chosen partners. The fixed row is keyed by
     * mRlPartner's tag and each dynamic row by its inflated view's tag. Save and commit read each
     * row's partners back by looking up that tag.
     */
    public Map<String, List<FindCompanyUserBean>> mPlanPartnerMap = new HashMap<>();
    /**
     * The partner label that the ADD_PLAN_PARTNER_FOR_OTHER result writes into. It must belong to
     * the row in mPlanView.
     */
    public TextView mNext_Todo_Partner;
    public TextView mRecipientX;
    public TextView mCarbonCopy;
    public TextView mCarbonCopyX;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The intent action selects the report type. A null or empty action closes the screen
        // before any layout is inflated.
        mAction = intent.getAction();
        if (mAction != null && !TextUtils.isEmpty(mAction)) {
            showView();
        } else {
            finish();
        }
    }

    private void showView() {
        setContentView(R.layout.activity_add_reports);
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        com.jaeger.library.StatusBarUtil.setColor(this, Color.WHITE, 0);
        ButterKnife.bind(this);
        // c starts at a value that no case of the second switch uses. An action that is not one of
        // the four report types keeps it, reaches the default branch, and leaves every section's
        // visibility as the layout defines it.
        char c = 65535;
        switch (mAction) {
            case DAILY:
                c = 0;
                break;

            case WEEKLY:
                c = 1;
                break;

            case MONTHLY:
                c = 2;
                break;

            case VISIT_REPORT:
                c = 3;
                break;
        }

        switch (c) {
            case 0:
                // Edit mode is decided by the "Action" string extra, not by the intent action.
                // When it equals EDIT, a ReportDetailBean must be present under "REPORT_DETAIL",
                // because its start time is read straight away.
                if (TextUtils.equals(EDIT, getIntent().getStringExtra("Action"))) {
                    mToolbar.setTitle(R.string.edit_daily);
                    mReportDetailBean = (ReportDetailBean) getIntent().getSerializableExtra("REPORT_DETAIL");
                    // setData writes mSingleDate again from the same start time, so this line and
                    // setData agree.
                    mSingleDate.setText(AppUtils.formatDate(mReportDetailBean.getStartTime()));
                    setData();
                } else {
                    mToolbar.setTitle(R.string.add_daily);
                }
                // A daily report shows the single-date row and the text container. The date-range
                // row and the visit container are hidden.
                mTvTitle.setText(R.string.daily_title);
                mSingleRlDate.setVisibility(View.VISIBLE);
                mLlContainer.setVisibility(View.VISIBLE);
                mMultipleRlDate.setVisibility(View.GONE);
                mLlVisitContainer.setVisibility(View.GONE);
                break;

            case 1:
                // Weekly reports use the start/end range row instead of the single date. In edit
                // mode both ends come from the detail bean before setData fills the text fields.
                if (TextUtils.equals(EDIT, getIntent().getStringExtra("Action"))) {
                    mToolbar.setTitle(R.string.edit_weekly);
                    mReportDetailBean = (ReportDetailBean) getIntent().getSerializableExtra("REPORT_DETAIL");
                    mStartDate.setText(AppUtils.formatDate(mReportDetailBean.getStartTime()));
                    mEndDate.setText(AppUtils.formatDate(mReportDetailBean.getEndTime()));
                    setData();
                } else {
                    mToolbar.setTitle(R.string.add_weekly);
                }
                mTvTitle.setText(R.string.weekly_title);
                mSingleRlDate.setVisibility(View.GONE);
                mMultipleRlDate.setVisibility(View.VISIBLE);
                mLlContainer.setVisibility(View.VISIBLE);
                mLlVisitContainer.setVisibility(View.GONE);
                break;

            case 2:
                // Monthly handling matches weekly except for the titles. commitCycleReport and
                // saveCycleDraft later tell the two apart by action ("WEEK" or "MONTH").
                if (TextUtils.equals(EDIT, getIntent().getStringExtra("Action"))) {
                    mToolbar.setTitle(R.string.edit_monthly);
                    mReportDetailBean = (ReportDetailBean) getIntent().getSerializableExtra("REPORT_DETAIL");
                    mStartDate.setText(AppUtils.formatDate(mReportDetailBean.getStartTime()));
                    mEndDate.setText(AppUtils.formatDate(mReportDetailBean.getEndTime()));
                    setData();
                } else {
                    mToolbar.setTitle(R.string.add_monthly);
                }
                mTvTitle.setText(R.string.monthly_title);
                mSingleRlDate.setVisibility(View.GONE);
                mMultipleRlDate.setVisibility(View.VISIBLE);
                mLlContainer.setVisibility(View.VISIBLE);
                mLlVisitContainer.setVisibility(View.GONE);
                break;

            case 3:
                Intent vIntent = getIntent();
                String action = vIntent.getStringExtra("Action");
                // When launched from a customer, the customer name and id come in as extras and
                // pre-fill the form. Missing extras leave the fields null.
                if (vIntent.getStringExtra("CustomerName") != null) {
                    mCustomerName = vIntent.getStringExtra("CustomerName");
                }
                if (vIntent.getStringExtra("CustomerId") != null) {
                    mCustomerId = vIntent.getStringExtra("CustomerId");
                }
                if (vIntent.getStringExtra("Name") != null) {
                    String contact = vIntent.getStringExtra("Name");
                    mCustomerContact.setText(contact);
                    // A contact id is stored only when a contact name was also passed. The
                    // resulting bean lets commitVisitReport send contactsId without the user
                    // opening the contacts picker.
                    if (vIntent.getStringExtra("ContactsId") != null) {
                        String contactId = vIntent.getStringExtra("ContactsId");
                        FindByCustomerBean findByCustomerBean = new FindByCustomerBean();
                        findByCustomerBean.setContactsId(contactId);
                        findByCustomerBean.setName(contact);
                        mSelectContact.add(findByCustomerBean);
                    }
                }

                // These defaults are visit-only. checkRight rejects the times only when their text
                // equals the start_time or end_time strings, so what counts as chosen depends on
                // those resources.
                mPeriodStartTime.setText(R.string.default_start_time);
                mPeriodEndTime.setText(R.string.default_end_time);
                //第一次固定添加到PlanPartnerMap
                mRlPartner.setTag(UUID.randomUUID().toString());
                List<FindCompanyUserBean> list = new ArrayList<>();
                mPlanPartnerMap.put(mRlPartner.getTag().toString(), list);

                // In edit mode the VisitReportDetailBean comes from its extra. The customer row is
                // made unclickable afterwards, so the customer of an existing report cannot change
                // here.
                if (TextUtils.equals(EDIT, action)) {
                    mToolbar.setTitle(R.string.edit_visit_report);
                    mVisitReportDetailBean = (VisitReportDetailBean) getIntent().getSerializableExtra("VisitReportDetailBean");
                    setData();
                    mRlVisitCustomer.setClickable(false);
                } else {
                    mToolbar.setTitle(R.string.add_visit_report);
                }
                mTvTitle.setText(R.string.visit_title);
                // A non-empty customer name from the extras overwrites the name setData put in
                // mVisitCustomer.
                if (mCustomerName != null && !mCustomerName.isEmpty()) {
                    mVisitCustomer.setText(mCustomerName);
                }
                mSingleRlDate.setVisibility(View.VISIBLE);
                mMultipleRlDate.setVisibility(View.GONE);
                mLlContainer.setVisibility(View.GONE);
                mLlVisitContainer.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null result intent ends handling before any branch runs, so a picker that returns no
        // data leaves every selection unchanged.
        if (intent == null) return;
        if (requestCode == SELECT_PARTICIPANT) { //填写人

            // The participant list is replaced wholesale. Names are joined with commas, so [Ann,
            // Bo] shows "Ann,Bo", and an empty list shows the grey placeholder.
            mSelectParticipant = (List<FindCompanyUserBean>) intent.getSerializableExtra("SELECT_PARTICIPANT");

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mSelectParticipant.size(); i++) {
                builder.append(mSelectParticipant.get(i).getName());
                if (i < mSelectParticipant.size() - 1) {
                    builder.append(",");
                }
            }
            if (builder.toString().isEmpty()) {
                builder.append(getString(R.string.please_select_));
                mVisitPartner.setTextColor(ContextCompat.getColor(MyApplication.mContext, R.color.color99));
            } else {
                mVisitPartner.setTextColor(Color.BLACK);
            }
            mVisitPartner.setText(builder.toString());
        } else if (resultCode == SELECT_CUSTOMER) { //下一步计划的协作人

            List<FindCompanyUserBean> list = (List<FindCompanyUserBean>) intent.getSerializableExtra("SELECT_PARTICIPANT");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i).getName());
                if (i < list.size() - 1) {
                    builder.append(",");
                }
            }
            if (requestCode == ADD_PLAN_PARTNER_FOR_FIRST) { //第一次固定结果处理
                // Replaces the fixed row's entry under mRlPartner's tag. saveVisitDraft and
                // commitVisitReport read the names and ids from that entry.
                mPlanPartnerMap.put(mRlPartner.getTag().toString(), list);
                if (builder.toString().isEmpty()) {
                    mPartner.setText(getString(R.string.input_or_select_partner));
                    mPartner.setTextColor(ContextCompat.getColor(MyApplication.mContext, R.color.color99));
                } else {
                    mPartner.setText(builder.toString());
                    mPartner.setTextColor(Color.BLACK);
                }
            } else if (requestCode == ADD_PLAN_PARTNER_FOR_OTHER) { //动态添加的结果处理
                // The result goes to the row in mPlanView. If mPlanView and mNext_Todo_Partner
                // point at different rows, the map and the label fall out of step.
                mPlanPartnerMap.put(mPlanView.getTag().toString(), list);
                if (builder.toString().isEmpty()) {
                    mNext_Todo_Partner.setText(getString(R.string.input_or_select_partner));
                    mNext_Todo_Partner.setTextColor(ContextCompat.getColor(MyApplication.mContext, R.color.color99));
                } else {
                    mNext_Todo_Partner.setText(builder.toString());
                    mNext_Todo_Partner.setTextColor(Color.BLACK);
                }
            }
        } else if (requestCode == SELECT_CUSTOMER) { //选择客户

            // A bean under LINKMAN_COMPANY sets both the customer id and name. Otherwise only the
            // name comes from the string extra, and mCustomerId keeps its previous value.
            FindRecentCustomerByNameBean CompaniesBean = (FindRecentCustomerByNameBean) intent.getSerializableExtra("LINKMAN_COMPANY");
            if (CompaniesBean != null) {
                mCustomerId = CompaniesBean.getCustomerId();
                mCustomerName = CompaniesBean.getCustomerName();
            } else {
                mCustomerName = intent.getStringExtra("EDITLINKMANACTIVITY_COMPANY");
            }
            mVisitCustomer.setText(mCustomerName);
            mVisitCustomer.setTextColor(Color.BLACK);
            // Changing the customer resets the contact label to the grey placeholder.
            mCustomerContact.setText(getString(R.string.please_select_));
            mCustomerContact.setTextColor(ContextCompat.getColor(MyApplication.mContext, R.color.color99));

        } else if (requestCode == SELECT_CONTACTS) { //客户联系人

            // Contacts are replaced wholesale and shown comma-joined. An empty list shows the grey
            // placeholder text.
            mSelectContact = (List<FindByCustomerBean>) intent.getSerializableExtra("SELECT_CONTACT");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mSelectContact.size(); i++) {
                builder.append(mSelectContact.get(i).getName());
                if (i < mSelectContact.size() - 1) {
                    builder.append(",");
                }
            }

            if (builder.toString().isEmpty()) {
                builder.append(getString(R.string.please_select_));
                mCustomerContact.setTextColor(ContextCompat.getColor(MyApplication.mContext, R.color.color99));
            } else {
                mCustomerContact.setTextColor(Color.BLACK);
            }
            mCustomerContact.setText(builder.toString());

        } else if (requestCode == SELECT_RECIPIENT && resultCode == SelectEmailActivity.SELECT_COMPLETE) { //收件人

            // Recipients are taken only when the picker reports SELECT_COMPLETE. A null list
            // returns early and keeps the previous selection.
            List<FindCompanyUserBean> list = (List<FindCompanyUserBean>) intent.getSerializableExtra(SelectEmailActivity.SELECT_EMAILS);
            if (list == null) return;
            mSelectRecipient = list;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mSelectRecipient.size(); i++) {
                FindCompanyUserBean companyUserBean = mSelectRecipient.get(i);
                String name = companyUserBean.getName();
                // A user with an empty name is shown by email, or by nothing if the email is null.
                // For example, a named user plus one known only by email shows "Name,email".
                if (TextUtils.isEmpty(name)) {
                    name = companyUserBean.getEmail() != null ? companyUserBean.getEmail() : "";
                }
                builder.append(name);
                if (i < mSelectRecipient.size() - 1) {
                    builder.append(",");
                }
            }
            if (builder.toString().isEmpty()) {
                builder.append(getString(R.string.please_select_));
            }
            mRecipient.setText(builder.toString());
            // The label turns black even when it falls back to the placeholder text.
            mRecipient.setTextColor(Color.BLACK);
        } else if (requestCode == SELECT_RECIPIENT_X && resultCode == SelectEmailActivity.SELECT_COMPLETE) {

            List<FindCompanyUserBean> list = (List<FindCompanyUserBean>) intent.getSerializableExtra(SelectEmailActivity.SELECT_EMAILS);
            if (list == null) return;
            // The _X variant writes the same mSelectRecipient list but shows it in mRecipientX,
            // the row checked for daily, weekly and monthly reports.
            mSelectRecipient = list;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mSelectRecipient.size(); i++) {
                FindCompanyUserBean companyUserBean = mSelectRecipient.get(i);
                String name = companyUserBean.getName();
                if (TextUtils.isEmpty(name)) {
                    name = companyUserBean.getEmail() != null ? companyUserBean.getEmail() : "";
                }
                builder.append(name);
                if (i < mSelectRecipient.size() - 1) {
                    builder.append(",");
                }
            }
            if (builder.toString().isEmpty()) {
                builder.append(getString(R.string.please_select_));
            }
            mRecipientX.setText(builder.toString());
            mRecipientX.setTextColor(Color.BLACK);

        } else if (requestCode == SELECT_CARBONCOPY && resultCode == SelectEmailActivity.SELECT_COMPLETE) { //抄送

            List<FindCompanyUserBean> list = (List<FindCompanyUserBean>) intent.getSerializableExtra(SelectEmailActivity.SELECT_EMAILS);
            if (list == null) return;
            // Carbon-copy selection follows the recipient rules: SELECT_COMPLETE only, a null list
            // is ignored, and names fall back to emails.
            mSelectCarboncopy = list;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mSelectCarboncopy.size(); i++) {
                FindCompanyUserBean companyUserBean = mSelectCarboncopy.get(i);
                String name = companyUserBean.getName();
                if (TextUtils.isEmpty(name)) {
                    name = companyUserBean.getEmail() != null ? companyUserBean.getEmail() : "";
                }
                builder.append(name);
                if (i < mSelectCarboncopy.size() - 1) {
                    builder.append(",");
                }
            }
            if (builder.toString().isEmpty()) {
                builder.append(getString(R.string.please_select_));
            }
            mCarbonCopy.setText(builder.toString());
            mCarbonCopy.setTextColor(Color.BLACK);

        } else if (requestCode == SELECT_CARBONCOPY_X && resultCode == SelectEmailActivity.SELECT_COMPLETE) {

            List<FindCompanyUserBean> list = (List<FindCompanyUserBean>) intent.getSerializableExtra(SelectEmailActivity.SELECT_EMAILS);
            if (list == null) return;
            // Writes mSelectCarboncopy, the same list as the non-X branch, but labels
            // mCarbonCopyX.
            mSelectCarboncopy = list;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mSelectCarboncopy.size(); i++) {
                FindCompanyUserBean companyUserBean = mSelectCarboncopy.get(i);
                String name = companyUserBean.getName();
                if (TextUtils.isEmpty(name)) {
                    name = companyUserBean.getEmail() != null ? companyUserBean.getEmail() : "";
                }
                builder.append(name);
                if (i < mSelectCarboncopy.size() - 1) {
                    builder.append(",");
                }
            }
            if (builder.toString().isEmpty()) {
                builder.append(getString(R.string.please_select_));
            }
            mCarbonCopyX.setText(builder.toString());
            mCarbonCopyX.setTextColor(Color.BLACK);

        }
    }

    /**
     * Fills the form from whichever detail bean is non-null; the cycle-report bean is checked
     * first. showView calls this after it has set titles and, for visits, the fixed row's map
     * entry.
     */
    private void setData() {
        if (mReportDetailBean != null) {
            // Kept so that commitCycleReport can send it as "id" on update.
            mCycleReportId = mReportDetailBean.getId();
            mEtTitle.setText(mReportDetailBean.getTitle());
            mSingleDate.setText(AppUtils.formatDate(mReportDetailBean.getStartTime()));
            // The stored copymail string is split on commas into beans that carry only an email.
            // "a,b" becomes two recipients with null user ids. This also makes mRecipientX
            // non-empty, so checkRight passes.
            String copyMails = mReportDetailBean.getCopymail();
            if (!TextUtils.isEmpty(copyMails)) {
                mRecipientX.setText(copyMails);
                String[] mails = copyMails.split(",");
                FindCompanyUserBean CompanyUserBean;
                for (String mail : mails) {
                    CompanyUserBean = new FindCompanyUserBean();
                    CompanyUserBean.setEmail(mail);
                    mSelectRecipient.add(CompanyUserBean);
                }
            }
            // The one-argument Html.fromHtml exists on every API level.
            mEtWorkSummary.setText(Html.fromHtml(mReportDetailBean.getSummary()));
            mEtWorkPlan.setText(Html.fromHtml(mReportDetailBean.getNextPlan()));
            mEtWorkExperience.setText(Html.fromHtml(mReportDetailBean.getExperience()));

        } else if (mVisitReportDetailBean != null) {

            // clickComm carries the visit's own fields. It must be non-null, and so must its
            // contactsName, contactsId and commNextPlan.
            VisitReportDetailBean.ClickCommBean clickCommBean = mVisitReportDetailBean.getClickComm();
            mVisitReportId = clickCommBean.getId();
            mCustomerName = clickCommBean.getCustomerName();
            mCustomerId = clickCommBean.getCustomerId();
            String contactsName = clickCommBean.getContactsName();
            // An empty contact name is shown as the placeholder text.
            if (contactsName.isEmpty()) {
                contactsName = getString(R.string.please_select_);
            }
            mCustomerContact.setText(contactsName);
            String contactsId = clickCommBean.getContactsId();
            // Contact ids are split on commas into beans that carry only an id. An empty string
            // splits into one empty id, which later joins back to "", so commitVisitReport omits
            // the contacts keys.
            String[] contactArray = contactsId.split(",");
            for (String s : contactArray) {
                FindByCustomerBean findByCustomerBean = new FindByCustomerBean();
                findByCustomerBean.setContactsId(s);
                mSelectContact.add(findByCustomerBean);
            }
            // The visit date is formatted only when commTime is non-null; otherwise the label
            // keeps its layout text.
            if (mVisitReportDetailBean.getClickComm().getCommTime() != null) {
                mSingleDate.setText(AppUtils.formatTime(mVisitReportDetailBean.getClickComm().getCommTime(), "yyyy-MM-dd"));
            }
            mEtTitle.setText(clickCommBean.getTheme());
            mPeriodStartTime.setText(clickCommBean.getStartTime());
            mPeriodEndTime.setText(clickCommBean.getEndTime());
            mVisitCustomer.setText(clickCommBean.getCustomerName());
            mTvVisitMode.setText(clickCommBean.getCommType());

            mEtVisitContent.setText(Html.fromHtml(clickCommBean.getContent()));

            List<VisitReportDetailBean.ClickCommBean.CommNextPlanBean> commNextPlan = clickCommBean.getCommNextPlan();
            // The first stored plan fills the fixed row. Plans from index 1 on each get a dynamic
            // row through addPlanViewToPlanContainer.
            if (commNextPlan.size() > 0) {
                VisitReportDetailBean.ClickCommBean.CommNextPlanBean commNextPlanBean = commNextPlan.get(0);

                // Only a positive plan time is shown. Zero or less leaves the deadline label as it
                // was.
                if (commNextPlanBean.getNextPlanTime() > 0) {
                    mDeadlineDate.setText(AppUtils.formatDate(commNextPlanBean.getNextPlanTime()));
                }
                mPartner.setText(commNextPlanBean.getAssistantName());

                String assistantId = commNextPlanBean.getAssistantId();
                String assistantName = commNextPlanBean.getAssistantName();
                // Ids and names are paired by index, so the names string must split into at least
                // as many parts as the ids. For example, "7,9" with "Ann,Bo" gives two users.
                String[] ids = assistantId.split(",");
                String[] names = assistantName.split(",");
                //第一次固定添加到PlanPartnerMap
                List<FindCompanyUserBean> list = new ArrayList<>();
                for (int i = 0; i < ids.length; i++) {
                    FindCompanyUserBean users = new FindCompanyUserBean();
                    users.setUserId(ids[i]);
                    users.setName(names[i]);
                    list.add(users);
                }
                // Replaces the empty list that showView stored under the same tag.
                mPlanPartnerMap.put(mRlPartner.getTag().toString(), list);
                mEtActionPlan.setText(commNextPlanBean.getNextPlan());
                // The plan id is kept as the deadline label's tag. commitVisitReport reads it back
                // into planId.
                mDeadlineDate.setTag(String.valueOf(commNextPlanBean.getPlanId()));
            }
            for (int i = 1; i < commNextPlan.size(); i++) {
                addPlanViewToPlanContainer(commNextPlan.get(i));
            }

            // Participants are rebuilt from the share list, each with its user id and name. The
            // label becomes the comma-joined names, or the placeholder if the list is empty.
            mSelectParticipant.clear();

            StringBuilder builder = new StringBuilder();
            List<VisitReportDetailBean.ShareListBean> shareList = mVisitReportDetailBean.getShareList();
            VisitReportDetailBean.ShareListBean shareListBean;
            FindCompanyUserBean CompanyUserBean;
            for (int i = 0; i < shareList.size(); i++) {
                shareListBean = shareList.get(i);
                CompanyUserBean = new FindCompanyUserBean();
                CompanyUserBean.setUserId(shareListBean.getUserId());
                CompanyUserBean.setName(shareListBean.getUserName());
                builder.append(shareListBean.getUserName());
                if (i < shareList.size() - 1) {
                    builder.append(",");
                }
                mSelectParticipant.add(CompanyUserBean);
            }

            if (builder.toString().isEmpty()) {
                builder.append(getString(R.string.please_select_));
            }
            mVisitPartner.setText(builder.toString());

            List<VisitReportDetailBean.AuditListBean> auditList = mVisitReportDetailBean.getAuditList();
            // The builder is cleared and reused for the audit list. Each audit entry becomes a
            // recipient with a name and user id but no email.
            builder.delete(0, builder.length());
            if (auditList != null) {

                VisitReportDetailBean.AuditListBean auditListBean;
                for (int i = 0; i < auditList.size(); i++) {
                    auditListBean = auditList.get(i);
                    builder.append(auditListBean.getUserName());
                    FindCompanyUserBean CompanyUserBean1 = new FindCompanyUserBean();
                    CompanyUserBean1.setName(auditListBean.getUserName());
                    CompanyUserBean1.setUserId(auditListBean.getUserId());
                    mSelectRecipient.add(CompanyUserBean1);
                    if (i < auditList.size() - 1) {
                        builder.append(",");
                    }
                }

            }
            if (builder.toString().isEmpty()) {
                builder.append(getString(R.string.please_select_));
            }

            mRecipient.setText(builder.toString());

            List<VisitReportDetailBean.SendListBean> sendList = mVisitReportDetailBean.getSendList();
            // The send list becomes carbon-copy users in the same way, with name and id but no
            // email.
            builder.delete(0, builder.length());
            if (sendList != null) {

                VisitReportDetailBean.SendListBean sendListBean;
                for (int i = 0; i < sendList.size(); i++) {
                    sendListBean = sendList.get(i);
                    builder.append(sendListBean.getUserName());
                    FindCompanyUserBean CompanyUserBean2 = new FindCompanyUserBean();
                    CompanyUserBean2.setName(sendListBean.getUserName());
                    CompanyUserBean2.setUserId(sendListBean.getUserId());
                    mSelectCarboncopy.add(CompanyUserBean2);
                    if (i < sendList.size() - 1) {
                        builder.append(",");
                    }
                }

            }
            if (builder.toString().isEmpty()) {
                builder.append(getString(R.string.please_select_));
            }
            mCarbonCopy.setText(builder.toString());

        }
    }

    @OnClick({R.id.white_toolbar_left, R.id.white_toolbar_tvRight, R.id.add_reports_single_rl_date, R.id.add_reports_multiple_start_date, R.id
            .add_reports_multiple_end_date, R.id.add_reports_period_start_time, R.id.add_reports_period_end_time, R.id.add_reports_rlVisitMode, R.id
            .add_reports_rlVisitCustomer, R.id.add_reports_rlVisitPartner, R.id.add_reports_rlCustomerContact, R.id.add_reports_rlPartner, R.id
            .add_reports_rlDeadLineDate, R.id.add_reports_rlRecipient, R.id.add_reports_rlCarbonCopy, R.id.add_reports_rlCarbonCopy_x, R.id
            .add_reports_rlRecipient_x, R.id.add_reports_add_plan})
    public void onClick(View view) {
        // Several picker branches below call hideSoftInputFromWindow on getCurrentFocus(), which
        // must return a focused view for them to work.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.white_toolbar_left:
                // The toolbar's left button, and the back key through onBackPressed, build this
                // action sheet. Closing it finishes the screen without saving. Saving a draft
                // dispatches by report type and then dismisses the sheet.
                new ActionSheetDialog(mActivity, R.style.ActionSheetDialogStyle).setOnSaveDraftListener(new ActionSheetDialog
                        .OnCloseActionSheetListener() {
                    @Override
                    public void closeActionSheet() {
                        mActivity.finish();
                    }

                    @Override
                    public void onSaveDraftClicked(ActionSheetDialog actionSheetDialog) {
                        //保存草稿
                        switch (mAction) {
                            case DAILY:
                            case WEEKLY:
                            case MONTHLY:
                                saveCycleDraft();
                                break;
                            case VISIT_REPORT:
                                saveVisitDraft();
                                break;
                        }
                        actionSheetDialog.dismiss();
                    }
                });
                break;
            case R.id.add_reports_single_rl_date:
                AppUtils.hideSoftInput(mActivity);
                // Each date tap builds a new picker whose selection is handed to a listener that
                // receives this activity.
                com.bigkoo.pickerview.configure.PickerOptions builder = new com.bigkoo.pickerview.configure.PickerOptions(2);
                builder.context = mActivity;
                builder.timeSelectListener = new AddReportsDateSelectListener(this);
                mPvTime = new TimePickerView(builder);
                mPvTime.show();
                break;
            case R.id.white_toolbar_tvRight:
                // Validation runs before the confirm dialog appears, so a dialog is only shown for
                // a form that passes checkRight. The positive button's listener receives this
                // activity.
                if (!checkRight()) return;
                final CenterDialog centerDialog = new CenterDialog(mActivity);
                centerDialog.build();
                centerDialog.setMessage(getString(R.string.commit_or_cancel));
                centerDialog.setNegativeButton(R.string.str_cancel, new AddReportsEmptyClickListener(this));
                centerDialog.setPositiveButton(R.string.commit, new AddReportsSubmitClickListener(this));
                centerDialog.show();

                break;
            case R.id.add_reports_multiple_start_date:
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                com.bigkoo.pickerview.configure.PickerOptions weeklyStartTime = new com.bigkoo.pickerview.configure.PickerOptions(2);
                weeklyStartTime.context = mActivity;
                weeklyStartTime.timeSelectListener = new StartDatePickListener(this);
                mPvTime = new TimePickerView(weeklyStartTime);
                mPvTime.show();
                break;

            case R.id.add_reports_multiple_end_date:
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                com.bigkoo.pickerview.configure.PickerOptions weeklyEndTime = new com.bigkoo.pickerview.configure.PickerOptions(2);
                weeklyEndTime.context = mActivity;
                weeklyEndTime.timeSelectListener = new EndDateSelectListener(this);
                mPvTime = new TimePickerView(weeklyEndTime);
                mPvTime.show();
                break;

            case R.id.add_reports_period_start_time:
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                com.bigkoo.pickerview.configure.PickerOptions periodStartOptions = new com.bigkoo.pickerview.configure.PickerOptions(2);
                periodStartOptions.context = mActivity;
                periodStartOptions.timeSelectListener = new PeriodStartTimeSelectListener(this);
                // 只显示时和分
                periodStartOptions.type = new boolean[]{false, false, false, true, true, false};
                mPvTime = new TimePickerView(periodStartOptions);
                mPvTime.show();
                break;

            case R.id.add_reports_period_end_time:
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                com.bigkoo.pickerview.configure.PickerOptions periodEndOptions = new com.bigkoo.pickerview.configure.PickerOptions(2);
                periodEndOptions.context = mActivity;
                periodEndOptions.timeSelectListener = new ReportPeriodEndPickListener(this);
                // 只显示时和分
                periodEndOptions.type = new boolean[]{false, false, false, true, true, false};
                mPvTime = new TimePickerView(periodEndOptions);
                mPvTime.show();
                break;

            case R.id.add_reports_rlVisitMode:
                // The four visit modes are listed in a fixed order, and the listener gets the same
                // list so it can map the chosen index back to text.
                final ArrayList<String> options = new ArrayList<>();
                options.add(getString(R.string.visit_mode_phone));
                options.add(getString(R.string.visit_mode_email));
                options.add(getString(R.string.visit_mode_interview));
                options.add(getString(R.string.visit_mode_other));
                VisitModeSelectListener listener = new VisitModeSelectListener(mActivity, options);
                com.bigkoo.pickerview.configure.PickerOptions optionsBuilder = new com.bigkoo.pickerview.configure.PickerOptions(1);
                optionsBuilder.context = mActivity;
                optionsBuilder.optionsSelectListener = listener;
                OptionsPickerView pvOptions = new OptionsPickerView<>(optionsBuilder);
                // Only the first picker level is filled. The current item is then set from the
                // options' option1 to option3 values.
                pvOptions.wheelOptions.setPicker(options, null, null);
                //设置默认选中的三级项目
                WheelOptions wheelOptions = pvOptions.wheelOptions;
                if (wheelOptions != null) {
                    com.bigkoo.pickerview.configure.PickerOptions pickerOptions = pvOptions.mPickerOptions;
                    wheelOptions.setCurrentItems(pickerOptions.option1, pickerOptions.option2, pickerOptions.option3);
                }
                pvOptions.show();
                break;

            case R.id.add_reports_rlDeadLineDate:
                //待办日期-增加
                com.bigkoo.pickerview.configure.PickerOptions deadlineBuilder = new com.bigkoo.pickerview.configure.PickerOptions(2);
                deadlineBuilder.context = mActivity;
                deadlineBuilder.timeSelectListener = new DeadlineDatePickListener(this);
                mPvTime = new TimePickerView(deadlineBuilder);
                mPvTime.show();
                break;
            case R.id.add_reports_rlRecipient:
                //收件人
                if (TextUtils.equals(EDIT, getIntent().getStringExtra("Action"))) {
                    //编辑收件人
                    Intent toRecipient = new Intent(this, SelectEmailActivity.class);
                    toRecipient.putExtra(SelectEmailActivity.SELECT_EMAILS, (Serializable) mSelectRecipient);
                    startActivityForResult(toRecipient, SELECT_RECIPIENT);
                } else { //添加收件人
                    Intent intent1 = new Intent(this, SelectEmailActivity.class);
                    intent1.putExtra(SelectEmailActivity.SELECT_EMAILS, (Serializable) mSelectRecipient);
                    startActivityForResult(intent1, SELECT_RECIPIENT);
                }
                break;
            case R.id.add_reports_rlCarbonCopy:
                //抄送
                if (TextUtils.equals(EDIT, getIntent().getStringExtra("Action"))) { //编辑
                    Intent toCarboncopy = new Intent(this, SelectEmailActivity.class);
                    toCarboncopy.putExtra(SelectEmailActivity.SELECT_EMAILS, (Serializable) mSelectCarboncopy);
                    startActivityForResult(toCarboncopy, SELECT_CARBONCOPY);
                } else { //添加抄送人
                    Intent intent2 = new Intent(this, SelectEmailActivity.class);
                    intent2.putExtra(SelectEmailActivity.SELECT_EMAILS, (Serializable) mSelectCarboncopy);
                    startActivityForResult(intent2, SELECT_CARBONCOPY);
                }
                break;

            case R.id.add_reports_rlCarbonCopy_x:
                //抄送
                if (TextUtils.equals(EDIT, getIntent().getStringExtra("Action"))) { //编辑
                    Intent toCarboncopy = new Intent(this, SelectEmailActivity.class);
                    toCarboncopy.putExtra(SelectEmailActivity.SELECT_EMAILS, (Serializable) mSelectCarboncopy);
                    startActivityForResult(toCarboncopy, SELECT_CARBONCOPY_X);
                } else { //添加抄送人
                    Intent intent2 = new Intent(this, SelectEmailActivity.class);
                    intent2.putExtra(SelectEmailActivity.SELECT_EMAILS, (Serializable) mSelectCarboncopy);
                    startActivityForResult(intent2, SELECT_CARBONCOPY_X);
                }
                break;

            case R.id.add_reports_rlRecipient_x:
                //收件人-X的逻辑
                if (TextUtils.equals(EDIT, getIntent().getStringExtra("Action"))) { //编辑
                    Intent toCarboncopy = new Intent(this, SelectEmailActivity.class);
                    toCarboncopy.putExtra(SelectEmailActivity.SELECT_EMAILS, (Serializable) mSelectRecipient);
                    startActivityForResult(toCarboncopy, SELECT_RECIPIENT_X);
                } else { //添加收件人
                    Intent intent2 = new Intent(this, SelectEmailActivity.class);
                    intent2.putExtra(SelectEmailActivity.SELECT_EMAILS, (Serializable) mSelectRecipient);
                    startActivityForResult(intent2, SELECT_RECIPIENT_X);
                }
                break;

            case R.id.add_reports_rlPartner:
                //协作人-增加
                Intent participant = new Intent(this.mActivity, AddMemberActivity.class);
                //根据Tag找到协作人
                List<FindCompanyUserBean> users1 = mPlanPartnerMap.get(mRlPartner.getTag().toString());
                participant.setAction(AddReportsActivity.ADD);
                participant.putExtra("SELECT_PARTICIPANT", (Serializable) users1);
                startActivityForResult(participant, ADD_PLAN_PARTNER_FOR_FIRST);
                break;
            case R.id.add_reports_rlCustomerContact:
                //客户联系人-增加
                Intent toContact = new Intent(this, SelectContactsActivity.class);
                // mCustomerId is null until a customer has been chosen or passed in, and it is
                // sent as is.
                toContact.putExtra("CUSTOMERID", mCustomerId);
                startActivityForResult(toContact, SELECT_CONTACTS);
                break;
            case R.id.add_reports_rlVisitCustomer:
                //客户
                Intent toCompany = new Intent(this, SelectCompanyActivity.class);
                // The customer result is handled by the requestCode == SELECT_CUSTOMER branch of
                // onActivityResult.
                startActivityForResult(toCompany, SELECT_CUSTOMER);
                break;
            case R.id.add_reports_rlVisitPartner:
                //填写人-增加
                Intent toPartner = new Intent(this, AddMemberActivity.class);
                toPartner.setAction(ADD);
                toPartner.putExtra("SELECT_PARTICIPANT", (Serializable) mSelectParticipant);
                // The participant picker receives the current participants and returns to the
                // SELECT_PARTICIPANT branch.
                startActivityForResult(toPartner, SELECT_PARTICIPANT);
                break;
            case R.id.add_reports_add_plan:
                //下一步计划-增加
                if (mPlanContainer.getChildCount() >= 9) {
                    AppUtils.showToast("下一步计划最多添加9个");
                    return;
                }
                addPlanViewToPlanContainer(null);
                break;
        }
    }

    /**
     * Adds one "next plan" row. With a stored plan the row is pre-filled; with null it starts
     * blank. Either way its partner list is registered under a fresh UUID tag, and the row is
     * appended to mPlanViews so save and commit include it.
     */
    private void addPlanViewToPlanContainer(VisitReportDetailBean.ClickCommBean.CommNextPlanBean commNextPlanBean) {
        LayoutInflater from = LayoutInflater.from(this);
        // The row is inflated without attaching so it can be added explicitly next. Its child
        // views are looked up from this inflated view.
        final View inflate = from.inflate(R.layout.add_reports_next_todo, mPlanContainer, false);
        final TextView DeadlineDate = (TextView) inflate.findViewById(R.id.add_reports_next_todo_DeadlineDate);
        mPlanContainer.addView(inflate);
        inflate.setTag(UUID.randomUUID().toString());
        List<FindCompanyUserBean> users = new ArrayList<>();
        if (commNextPlanBean != null) {
            String assistantId = commNextPlanBean.getAssistantId();
            String assistantName = commNextPlanBean.getAssistantName();

            // Ids and names split on commas and pair by index, as in setData, so the names need at
            // least as many parts as the ids.
            String[] split = assistantId.split(",");
            String[] split1 = assistantName.split(",");
            FindCompanyUserBean companyUsersBean;
            for (int i = 0; i < split.length; i++) {
                companyUsersBean = new FindCompanyUserBean();
                companyUsersBean.setUserId(split[i]);
                companyUsersBean.setName(split1[i]);
                users.add(companyUsersBean);
            }

            if (commNextPlanBean.getNextPlanTime() > 0) {
                DeadlineDate.setText(AppUtils.formatDate(commNextPlanBean
                        .getNextPlanTime()));
            }
            // The stored plan id sits on the row's deadline label. commitVisitReport copies it
            // into planId, while new rows leave the tag null.
            DeadlineDate.setTag(String.valueOf(commNextPlanBean.getPlanId()));
            TextView Partner = (TextView) inflate.findViewById(R.id.add_reports_next_todo_Partner);
            Partner.setText(commNextPlanBean.getAssistantName());
            TextView etActionPlan = (TextView) inflate.findViewById(R.id.add_reports_next_todo_etActionPlan);
            etActionPlan.setText(commNextPlanBean.getNextPlan());

        }
        // Every row, new ones included, gets a list in the map. The save and commit loops over
        // mPlanViews depend on finding one for each row's tag.
        mPlanPartnerMap.put(inflate.getTag().toString(), users);
        mPlanViews.add(inflate);
        //待办日期-增加
        inflate.findViewById(R.id.add_reports_next_todo_rlDeadLineDate).setOnClickListener(new PlanDeadlineClickListener(this,
                DeadlineDate));

        inflate.findViewById(R.id.add_reports_next_todo_rlPartner).setOnClickListener(new PlanPartnerClickListener(this,
                inflate));
        // When this row is the ninth child, its own add button is hidden.
        if (mPlanContainer.getChildCount() == 9) {
            inflate.findViewById(R.id.add_reports_next_todo_add).setVisibility(View.GONE);
        } else {
            inflate.findViewById(R.id.add_reports_next_todo_add).setOnClickListener(new AddReportsClickListener(this));
        }
        inflate.findViewById(R.id.add_reports_next_todo_add).setOnClickListener(new AddReportsPlanRowAddClickListener(this));
        //删除
        inflate.findViewById(R.id.add_reports_next_todo_delete).setOnClickListener(new RemovePlanViewListener(this,
                inflate, DeadlineDate));
    }

    /**
     * Builds the visit-report draft map and hands it to the presenter's saveVisitDraft. It
     * validates first, then reads the fixed plan row, then each dynamic row, then participants,
     * recipients and carbon copies.
     */
    public final void saveVisitDraft() {
        //合规性校验
        if (!checkRight()) return;
        Map<String, String> parameter = new HashMap<>();

        List<PlanBean> list = new ArrayList<>();//下一步
        PlanBean planBean = new PlanBean();
        StringBuilder builder = new StringBuilder();
        StringBuilder mailBuilder = new StringBuilder();
        String key = mRlPartner.getTag().toString();
        List<FindCompanyUserBean> users = mPlanPartnerMap.get(key);

        // If the fixed row has no map entry, nothing is saved and no message is shown. showView
        // normally prevents this.
        if (users == null) {
            return;
        }
        // Names and user ids are joined in parallel. Partners Ann(7) and Bo(9) give assistantName
        // "Ann,Bo" and assistantId "7,9".
        for (int i = 0; i < users.size(); i++) {
            FindCompanyUserBean users1 = users.get(i);
            //第一个固定
            mailBuilder.append(users1.getName());
            builder.append(users1.getUserId());
            if (i < users.size() - 1) {
                mailBuilder.append(",");
                builder.append(",");
            }
        }

        planBean.assistantName = mailBuilder.toString();
        planBean.assistantId = builder.toString();
        planBean.nextPlan = mEtActionPlan.getText().toString();
        planBean.nextPlanTime = mDeadlineDate.getText().toString();

        // The fixed row's plan is added only when some field differs from empty. Its deadline
        // counts as empty only while it shows the please_select_ text. Dynamic rows are always
        // added.
        if (!planBean.assistantName.isEmpty() || !planBean.assistantId.isEmpty() || !planBean.nextPlan.isEmpty() || !planBean.nextPlanTime.equals(getString(R.string.please_select_))) {
            list.add(planBean);
        }

        for (int i = 0; i < mPlanViews.size(); i++) {
            View view = mPlanViews.get(i);
            PlanBean planBean1 = new PlanBean();
            TextView deadlineDate = (TextView) view.findViewById(R.id.add_reports_next_todo_DeadlineDate);
            TextView textView = (TextView) view.findViewById(R.id.add_reports_next_todo_etActionPlan);
            List<FindCompanyUserBean> users1 = mPlanPartnerMap.get(view.getTag().toString());
            mailBuilder.delete(0, mailBuilder.length());
            builder.delete(0, builder.length());
            // The partner list for each dynamic row must exist in the map, which
            // addPlanViewToPlanContainer guarantees for rows it created.
            for (int j = 0; j < users1.size(); j++) {
                FindCompanyUserBean users2 = users1.get(j);
                mailBuilder.append(users2.getName());
                builder.append(users2.getUserId());
                if (j < users1.size() - 1) {
                    mailBuilder.append(",");
                    builder.append(",");
                }
            }

            planBean1.assistantName = mailBuilder.toString();
            planBean1.assistantId = builder.toString();
            planBean1.nextPlan = textView.getText().toString();
            planBean1.nextPlanTime = deadlineDate.getText().toString();

            list.add(planBean1);
        }

        //协作人
        StringBuilder participantBuilder = new StringBuilder();
        // The draft's shareArray is a bracketed, quoted list. Ids 7 and 9 give ['7','9'], and no
        // participants give an empty string.
        for (int i = 0; i < mSelectParticipant.size(); i++) {
            if (i == 0) {
                participantBuilder.append("[");
            }
            participantBuilder.append("'");
            participantBuilder.append(mSelectParticipant.get(i).getUserId());
            participantBuilder.append("'");
            if (i < mSelectParticipant.size() - 1) {
                participantBuilder.append(",");
            }
            if (i == (mSelectParticipant.size() - 1)) {
                participantBuilder.append("]");
            }
        }

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String nextPlanAppDATA = gson.toJson(list);
        // The plan JSON is sent only when at least one plan was collected.
        if (list.size() > 0) {
            parameter.put("commNextPlanApp", nextPlanAppDATA);
        }
        parameter.put("commTime", mSingleDate.getText().toString());
        parameter.put("commType", mTvVisitMode.getText().toString());
        parameter.put("content", mEtVisitContent.getText().toString());
        parameter.put("customerId", mCustomerId);
        parameter.put("customerName", mCustomerName);
        parameter.put("startTime", mPeriodStartTime.getText().toString());
        parameter.put("endTime", mPeriodEndTime.getText().toString());
        parameter.put("theme", mEtTitle.getText().toString());
        parameter.put("shareArray", participantBuilder.toString());

        participantBuilder.delete(0, participantBuilder.length());
        // Recipient emails are comma-joined. A null email adds nothing, but its separator stays,
        // so [a, null, c] gives "a,,c". If every part is empty, emailTo is omitted.
        for (int i = 0; i < mSelectRecipient.size(); i++) {
            if (mSelectRecipient.get(i).getEmail() != null) {
                participantBuilder.append(mSelectRecipient.get(i).getEmail());
            }
            if (i < mSelectRecipient.size() - 1) {
                participantBuilder.append(",");
            }
        }

        if (!participantBuilder.toString().isEmpty()) {
            parameter.put("emailTo", participantBuilder.toString());
        }

        participantBuilder.delete(0, participantBuilder.length());
        // Carbon-copy emails follow the same rule and go to ccEmail, which is omitted when the
        // result is empty.
        for (int i = 0; i < mSelectCarboncopy.size(); i++) {
            if (mSelectCarboncopy.get(i).getEmail() != null) {
                participantBuilder.append(mSelectCarboncopy.get(i).getEmail());
            }
            if (i < mSelectCarboncopy.size() - 1) {
                participantBuilder.append(",");
            }
        }

        if (!participantBuilder.toString().isEmpty()) {
            parameter.put("ccEmail", participantBuilder.toString());
        }

        mPresenter.saveVisitDraft(parameter);

    }

    /**
     * Submits the visit report without checking the form again. The submit button in onClick has
     * already run checkRight before showing the confirm dialog. The plans, ids and recipient keys
     * go to updateVisitReport or addVisitReport.
     */
    public final void commitVisitReport() {
        Map<String, String> parameter = new HashMap<>();
        List<PlanBean> list = new ArrayList<>();//下一步
        PlanBean planBean = new PlanBean();
        StringBuilder builder = new StringBuilder();
        StringBuilder eBuilder = new StringBuilder();

        String key = mRlPartner.getTag().toString();
        List<FindCompanyUserBean> users = mPlanPartnerMap.get(key);
        // A missing entry for the fixed row ends the submit without a request.
        if (users == null) {
            return;
        }
        for (int i = 0; i < users.size(); i++) {
            FindCompanyUserBean users1 = users.get(i);
            //第一个固定
            eBuilder.append(users1.getName());
            builder.append(users1.getUserId());
            if (i < users.size() - 1) {
                eBuilder.append(",");
                builder.append(",");
            }
        }

        planBean.assistantName = eBuilder.toString();
        planBean.assistantId = builder.toString();
        planBean.nextPlan = mEtActionPlan.getText().toString();
        // A deadline still showing the placeholder is sent as an empty nextPlanTime. The draft
        // path sends the raw label text instead.
        if (mDeadlineDate.getText().toString().equals(getString(R.string.please_select_))) {
            planBean.nextPlanTime = "";
        } else {
            planBean.nextPlanTime = mDeadlineDate.getText().toString();
        }
        // planId is set only when setData left a plan id on the label, so plans added in this
        // session carry no planId.
        if (mDeadlineDate.getTag() != null) {
            planBean.planId = (String) mDeadlineDate.getTag();
        }

        // The fixed plan is included only if at least one of its four fields is non-empty.
        if (!planBean.assistantName.isEmpty() || !planBean.assistantId.isEmpty() || !planBean.nextPlan.isEmpty() || !planBean.nextPlanTime.isEmpty()) {
            list.add(planBean);
        }

        for (int i = 0; i < mPlanViews.size(); i++) {
            View view = mPlanViews.get(i);
            PlanBean planBean1 = new PlanBean();
            TextView DeadlineDate = (TextView) view.findViewById(R.id.add_reports_next_todo_DeadlineDate);
            TextView EtActionPlan = (TextView) view.findViewById(R.id.add_reports_next_todo_etActionPlan);
            List<FindCompanyUserBean> users1 = mPlanPartnerMap.get(view.getTag().toString());
            eBuilder.delete(0, eBuilder.length());
            builder.delete(0, builder.length());
            for (int j = 0; j < users1.size(); j++) {
                FindCompanyUserBean users2 = users1.get(j);
                eBuilder.append(users2.getName());
                builder.append(users2.getUserId());
                if (j < users1.size() - 1) {
                    eBuilder.append(",");
                    builder.append(",");
                }
            }

            planBean1.assistantName = eBuilder.toString();
            planBean1.assistantId = builder.toString();
            planBean1.nextPlan = EtActionPlan.getText().toString();
            // Dynamic rows convert the placeholder deadline to "" in the same way and are always
            // added to the list.
            if (DeadlineDate.getText().toString().equals(getString(R.string.please_select_))) {
                planBean1.nextPlanTime = "";
            } else {
                planBean1.nextPlanTime = DeadlineDate.getText().toString();
            }
            if (DeadlineDate.getTag() != null) {
                planBean1.planId = (String) DeadlineDate.getTag();
            }

            list.add(planBean1);
        }

        //全部协作人
        StringBuilder participantBuilder = new StringBuilder();
        // On submit, shareArray is a plain comma list such as "7,9", not the bracketed form that
        // saveVisitDraft uses.
        for (int i = 0; i < mSelectParticipant.size(); i++) {
            participantBuilder.append(mSelectParticipant.get(i).getUserId());
            if (i < mSelectParticipant.size() - 1) {
                participantBuilder.append(",");
            }
        }
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String nextPlanAppDATA = gson.toJson(list);
        if (list.size() > 0) {
            parameter.put("commNextPlanApp", nextPlanAppDATA);
        }
        parameter.put("commTime", mSingleDate.getText().toString());
        parameter.put("commType", mTvVisitMode.getText().toString());
        parameter.put("content", mEtVisitContent.getText().toString());
        // customerId is sent only when known. customerName is always put, even as null.
        if (mCustomerId != null) {
            parameter.put("customerId", mCustomerId);
        }

        parameter.put("customerName", mCustomerName);

        parameter.put("startTime", mPeriodStartTime.getText().toString());
        parameter.put("endTime", mPeriodEndTime.getText().toString());
        parameter.put("theme", mEtTitle.getText().toString());

        parameter.put("shareArray", participantBuilder.toString());

        participantBuilder.delete(0, participantBuilder.length());
        // Ids collected in mDelList are sent comma-joined, and only when the list is non-empty.
        if (mDelList.size() > 0) {
            for (int j = 0; j < mDelList.size(); j++) {
                participantBuilder.append(mDelList.get(j));
                if (j < mDelList.size() - 1) {
                    participantBuilder.append(",");
                }
            }
            parameter.put("delList", participantBuilder.toString());
        }

        participantBuilder.delete(0, participantBuilder.length());
        // contactsName is sent as the label text, and only when the joined contact ids are
        // non-empty. A single bean with an empty id therefore sends neither key.
        for (int k = 0; k < mSelectContact.size(); k++) {
            participantBuilder.append(mSelectContact.get(k).getContactsId());
            if (k < mSelectContact.size() - 1) {
                participantBuilder.append(",");
            }
        }
        if (!participantBuilder.toString().isEmpty()) {
            parameter.put("contactsName", mCustomerContact.getText().toString());
            parameter.put("contactsId", participantBuilder.toString());
        }

        participantBuilder.delete(0, participantBuilder.length());

        StringBuilder auditBuilder = new StringBuilder();
        // Emails are joined with ';' and user ids with ','. Two recipients with emails a and b and
        // ids 7 and 9 give emailTo "a;b" and auditIds "7,9". Recipients rebuilt from setData's
        // copymail have null ids, which append as "null".
        for (int l = 0; l < mSelectRecipient.size(); l++) {
            FindCompanyUserBean CompanyUserBean1 = mSelectRecipient.get(l);
            if (CompanyUserBean1.getEmail() != null) {
                participantBuilder.append(CompanyUserBean1.getEmail());
            }
            auditBuilder.append(CompanyUserBean1.getUserId());
            if (l < mSelectRecipient.size() - 1) {
                participantBuilder.append(";");
                auditBuilder.append(",");
            }
        }
        if (!participantBuilder.toString().isEmpty()) {
            parameter.put("emailTo", participantBuilder.toString());
        }
        // auditIds is always sent, as an empty string when there are no recipients.
        parameter.put("auditIds", auditBuilder.toString());

        StringBuilder sendBuilder = new StringBuilder();
        participantBuilder.delete(0, participantBuilder.length());
        // Carbon copies produce ccEmail (';'-joined, omitted when empty) and sendIds (','-joined,
        // always sent).
        for (int m = 0; m < mSelectCarboncopy.size(); m++) {
            FindCompanyUserBean CompanyUserBean2 = mSelectCarboncopy.get(m);
            if (CompanyUserBean2.getEmail() != null) {
                participantBuilder.append(CompanyUserBean2.getEmail());
            }
            sendBuilder.append(CompanyUserBean2.getUserId());
            if (m < mSelectCarboncopy.size() - 1) {
                participantBuilder.append(";");
                sendBuilder.append(",");
            }
        }
        if (!participantBuilder.toString().isEmpty()) {
            parameter.put("ccEmail", participantBuilder.toString());
        }
        parameter.put("sendIds", sendBuilder.toString());

        //EDIT还是ADD ,编辑时需要传id
        if (TextUtils.equals(EDIT, getIntent().getStringExtra("Action"))) {
            parameter.put("id", mVisitReportId);
            mPresenter.updateVisitReport(parameter);
        } else {
            mPresenter.addVisitReport(parameter);
        }

    }

    /**
     * Submits a daily, weekly or monthly report. The action argument, not mAction, picks which
     * date fields and type code are sent. The edit flag picks between updateCycleReport and
     * addCycleReport.
     */
    public final void commitCycleReport(String action) {
        Map<String, String> parameter = new HashMap<>();
        String mTodoSummary = StringUtils.getText(mEtWorkSummary);
        String mTodoPlan = StringUtils.getText(mEtWorkPlan);
        String mTodoExperience = StringUtils.getText(mEtWorkExperience);
        String toRecipient = mRecipientX.getText().toString().trim();
        String carbonCopy = mCarbonCopyX.getText().toString().trim();

        parameter.put("title", mEtTitle.getText().toString().trim());
        parameter.put("summary", mTodoSummary);
        parameter.put("nextPlan", mTodoPlan);
        parameter.put("experience", mTodoExperience);
        parameter.put("fromEmail", "noreply@reports.example");

        // Recipient ids, emails and names are joined with commas in parallel. A null email adds ""
        // so positions still line up, e.g. [a, null] gives "a,". The same email string is sent as
        // both copymailId and copymail.
        if (mSelectRecipient != null && mSelectRecipient.size() > 0) {
            StringBuilder userIds = new StringBuilder();
            StringBuilder emails = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < mSelectRecipient.size(); i++) {
                FindCompanyUserBean CompanyUserBean = mSelectRecipient.get(i);
                userIds.append(CompanyUserBean.getUserId());
                emails.append(CompanyUserBean.getEmail() != null ? CompanyUserBean.getEmail() : "");

                names.append(CompanyUserBean.getName());
                if (i < (mSelectRecipient.size() - 1)) {
                    userIds.append(",");
                    emails.append(",");
                    names.append(",");
                }
            }
            parameter.put("auditIds", userIds.toString());
            parameter.put("copymailId", emails.toString());
            parameter.put("copymail", emails.toString()); //抄送人
            parameter.put("toUserName", names.toString()); //收件人
        }
        // Daily sends only startTime with type DAY, and weekly and monthly send both ends. An
        // unknown action adds neither dates nor type.
        switch (action) {
            case DAILY:
                parameter.put("startTime", mSingleDate.getText().toString());
                parameter.put("type", "DAY");
                break;
            case WEEKLY:
                parameter.put("startTime", mStartDate.getText().toString());
                parameter.put("endTime", mEndDate.getText().toString());
                parameter.put("type", "WEEK");
                break;
            case MONTHLY:
                parameter.put("startTime", mStartDate.getText().toString());
                parameter.put("endTime", mEndDate.getText().toString());
                parameter.put("type", "MONTH");
                break;
        }
        if (TextUtils.equals(EDIT, getIntent().getStringExtra("Action"))) {
            parameter.put("id", mCycleReportId);
            mPresenter.updateCycleReport(parameter);
        } else {
            mPresenter.addCycleReport(parameter);
        }
    }

    /**
     * Saves a daily, weekly or monthly draft after validation. It matches commitCycleReport except
     * that it switches on mAction, sends no auditIds and no id, and always calls saveCycleDraft,
     * even in edit mode.
     */
    public final void saveCycleDraft() {
        //合规性校验
        if (!checkRight()) return;
        Map<String, String> parameter = new HashMap<>();
        String todoSummary = StringUtils.getText(mEtWorkSummary);
        String todoPlan = StringUtils.getText(mEtWorkPlan);
        String todoExperience = StringUtils.getText(mEtWorkExperience);
        parameter.put("title", mEtTitle.getText().toString().trim());
        parameter.put("summary", todoSummary);
        parameter.put("nextPlan", todoPlan);
        parameter.put("experience", todoExperience);

        parameter.put("fromEmail", "noreply@reports.example");

        // Recipients contribute emails (null becomes "") and names, comma-joined, for copymailId,
        // copymail and toUserName.
        if (mSelectRecipient != null && mSelectRecipient.size() > 0) {
            StringBuilder builder = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < mSelectRecipient.size(); i++) {
                FindCompanyUserBean CompanyUserBean = mSelectRecipient.get(i);
                builder.append(CompanyUserBean.getEmail() != null ? CompanyUserBean.getEmail() : "");

                names.append(CompanyUserBean.getName());
                if (i < (mSelectRecipient.size() - 1)) {
                    builder.append(",");

                    names.append(",");
                }
            }

            parameter.put("copymailId", builder.toString());
            parameter.put("copymail", builder.toString()); //抄送人
            parameter.put("toUserName", names.toString()); //收件人
        }

        switch (mAction) {
            case DAILY:
                parameter.put("startTime", mSingleDate.getText().toString());
                parameter.put("type", "DAY");
                break;
            case WEEKLY:
                parameter.put("startTime", mStartDate.getText().toString());
                parameter.put("endTime", mEndDate.getText().toString());
                parameter.put("type", "WEEK");
                break;
            case MONTHLY:
                parameter.put("startTime", mStartDate.getText().toString());
                parameter.put("endTime", mEndDate.getText().toString());
                parameter.put("type", "MONTH");
                break;
        }
        mPresenter.saveCycleDraft(parameter);
    }

    /**
     * Returns false after showing a toast for the first failed rule, and true otherwise. The title
     * must be non-empty, but it is not trimmed, so a title of spaces passes. The other checks
     * compare label text with resource strings to tell untouched fields from chosen ones.
     */
    private boolean checkRight() {

        String workTitle = mEtTitle.getText().toString();

        if (workTitle.isEmpty()) {
            AppUtils.showToast(getString(R.string.please_input_title));
            return false;
        }
        switch (mAction) {
            case DAILY:
                // A daily date is unset while it still shows the please_select text. The summary
                // must be non-blank after trimming, and the mRecipientX label must be non-empty.
                String singleDate = mSingleDate.getText().toString();
                if (singleDate.equals(getString(R.string.please_select))) {
                    AppUtils.showToast(getString(R.string.please_select_date));
                    return false;
                }
                String todoSummary = mEtWorkSummary.getText().toString();
                if (todoSummary.trim().isEmpty()) {
                    AppUtils.showToast(getString(R.string.please_input_work_summary));
                    return false;
                }
                String toRecipient = mRecipientX.getText().toString().trim();
                if (toRecipient.isEmpty()) {
                    AppUtils.showToast(getString(R.string.please_select_recipient));
                    return false;
                }
                break;
            case WEEKLY:
            case MONTHLY:
                String startDate = mStartDate.getText().toString();
                String endDate = mEndDate.getText().toString();
                // Weekly and monthly ranges fail if either end still shows its start_date or
                // end_date text. Summary and recipient rules match daily.
                if (startDate.equals(getString(R.string.start_date)) || endDate.equals(getString(R.string.end_date))) {
                    AppUtils.showToast(getString(R.string.please_select_date));
                    return false;
                }
                String todoSummary1 = mEtWorkSummary.getText().toString();
                if (todoSummary1.trim().isEmpty()) {
                    AppUtils.showToast(getString(R.string.please_input_work_summary));
                    return false;
                }
                String toRecipient1 = mRecipientX.getText().toString().trim();
                if (toRecipient1.isEmpty()) {
                    AppUtils.showToast(getString(R.string.please_select_recipient));
                    return false;
                }
                break;
            case VISIT_REPORT:
                String visitDate = mSingleDate.getText().toString();
                String visitStartTime = mPeriodStartTime.getText().toString();
                String visitEndTime = mPeriodEndTime.getText().toString();
                // A visit needs a date, both times, a customer, a mode and non-empty content, each
                // compared with its placeholder text. It also needs a non-empty mRecipient label
                // that differs from please_select.
                if (visitDate.equals(getString(R.string.please_select))) {
                    AppUtils.showToast(getString(R.string.please_select_date));
                    return false;
                }

                if (visitStartTime.equals(getString(R.string.start_time)) || visitEndTime.equals(getString(R.string.end_time))) {
                    AppUtils.showToast(getString(R.string.please_select_time));
                    return false;
                }
                String customer = mVisitCustomer.getText().toString();
                if (customer.equals(getString(R.string.please_select))) {
                    AppUtils.showToast(getString(R.string.please_select_customer));
                    return false;
                }
                String visitMode = mTvVisitMode.getText().toString();
                if (visitMode.equals(getString(R.string.please_select))) {
                    AppUtils.showToast(getString(R.string.please_select_type));
                    return false;
                }
                String visitContent = mEtVisitContent.getText().toString();
                if (visitContent.isEmpty()) {
                    AppUtils.showToast(getString(R.string.please_input_visit_content));
                    return false;
                }
                String s = mRecipient.getText().toString();
                if (TextUtils.isEmpty(s) || s.equals(getString(R.string.please_select))) {
                    AppUtils.showToast(getString(R.string.please_select_review));
                    return false;
                }

                break;

        }
        return true;
    }

    /**
     * Posts two plain string events on the default EventBus so that their subscribers can refresh,
     * then closes the screen.
     */
    public void reportSuccess() {
        EventBus.getDefault().post("refreshFollowUp");
        EventBus.getDefault().post("refreshWorkSummary");
        finish();
    }

    /**
     * The back key does not finish the screen directly. It triggers the click on mToolbarLeft,
     * which leads to the same close or save-draft choice as the toolbar button.
     */
    @Override
    public void onBackPressed() {
        mToolbarLeft.callOnClick();
    }
}
