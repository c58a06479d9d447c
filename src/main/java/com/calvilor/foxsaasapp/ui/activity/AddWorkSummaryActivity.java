/*
 * Lets a user write a daily, weekly or monthly work report, either blank or prefilled for editing
 * from a WorkSummaryDetailBean passed in the intent. onCreate binds the views, reads that extra
 * and calls initView, which fills the form and turns the saved reviewer and copy lists into the
 * two selection lists. Taps routed to onClick open type and date pickers that are built on first
 * use, or start SelectEmailActivity; onActivityResult writes its results back into the lists and
 * their text views. Saving a draft or releasing runs checkRight, then flattens the form and both
 * lists into a string map and sends it through a new presenter to one of three API calls.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import app.util.AppUtils;
import app.presenter.BasePresenter;
import common.main.app.ui.callback.EndDatePickerListener;
import common.main.app.ui.callback.StartDatePickerListener;
import common.main.app.ui.callback.TypePickerListener;
import common.main.app.ui.callback.WorkSummaryDraftObserver;
import app.ui.listener.WorkSummarySaveObserver;
import app.ui.listener.WorkSummarySubmitObserver;
import app.util.ApiParams;
import app.util.StringUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.WorkSummaryDetailBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加日报
 */
public class AddWorkSummaryActivity extends BaseActivity {
    /**
     * Same object as this, kept as a typed handle for the picker options and observers that need
     * the activity.
     */
    public AddWorkSummaryActivity mContext = AddWorkSummaryActivity.this;
    public EditText mEtTitle;
    public TextView mTvType;
    public TextView mTvStartDate;
    public TextView mTvEndDate;
    public RelativeLayout mRlEndDate;
    public EditText mEtWorkSummary;
    public EditText mEtActionPlan;
    public EditText mEtExperience;

    public TextView mTvReviewer;
    public TextView mTvSaveDraft;
    public TextView mTvCcTo;

    public TimePickerView mStartDatePV;
    public TimePickerView mEndDatePV;
    public OptionsPickerView<String> mTypesPV;

    /**
     * Chosen recipients. A picker result replaces the whole list; in edit mode it is seeded with
     * name and user id only, with no email set.
     */
    public List<FindCompanyUserBean> mSelectRecipient = new ArrayList<>();
    /**
     * Chosen copy recipients; only their user ids are sent on release.
     */
    public List<FindCompanyUserBean> mSelectCarbonCopy = new ArrayList<>();
    /**
     * Non-null only when an existing report was passed in for editing. It decides whether the form
     * is prefilled, whether the draft button is hidden, and whether release calls update instead
     * of add.
     */
    public WorkSummaryDetailBean mWorkSummaryDetailBean;
    /**
     * Posted as the type parameter. It starts as DAY and in edit mode takes the report's own type
     * code.
     */
    public String mType = "DAY";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_work_summary);
        // Must run before initView, because binding assigns the view fields that initView writes
        // into.
        ButterKnife.bind(this);
        mWorkSummaryDetailBean = (WorkSummaryDetailBean) getIntent().getSerializableExtra("WorkSummaryDetailBean");
        initView();
    }

    @Override
    public void setStatusColor() {
        AppUtils.setStatusBar(this, Color.WHITE, 0);
        AppUtils.setLightStatusBar(this);
    }

    private void initView() {
        // Hidden by default because a daily report has only a start date.
        mRlEndDate.setVisibility(View.GONE); // 控制结束日期布局
        if (mWorkSummaryDetailBean != null) {
            mTvSaveDraft.setVisibility(View.GONE); // 不显示存草稿
            mEtTitle.setText(mWorkSummaryDetailBean.getTitle()); // 报告标题
            String type = mWorkSummaryDetailBean.getType(); // 报告类型
            mType = type;

            String typeStr = "";
            // Maps the server type code to the label that is shown and later checked by
            // checkRight. An unmatched code leaves the label empty, which checkRight treats as not
            // daily, so an end date is then required.
            switch (type) {
                case "DAY":
                    typeStr = "日报";
                    break;
                case "WEEK":
                    typeStr = "周报";
                    break;
                case "MONTH":
                    typeStr = "月报";
                    break;
            }
            mTvType.setText(typeStr);
            mTvStartDate.setText(AppUtils.formatDate(mWorkSummaryDetailBean.getStartTime(), "yyyy-MM-dd")); // 开始日期
            // Any non-daily label, including an empty one, shows the end date row and fills it.
            if (!TextUtils.equals(typeStr, "日报")) {
                mRlEndDate.setVisibility(View.VISIBLE);
                mTvEndDate.setText(AppUtils.formatDate(mWorkSummaryDetailBean.getEndTime(), "yyyy-MM-dd")); // 结束日期
            }
            mEtWorkSummary.setText(mWorkSummaryDetailBean.getSummaryValue()); // 工作总结
            mEtActionPlan.setText(mWorkSummaryDetailBean.getNextPlanValue()); // 下一步计划
            mEtExperience.setText(mWorkSummaryDetailBean.getExperienceValue()); // 经验分享
            List<WorkSummaryDetailBean.AuditListBean> auditList = mWorkSummaryDetailBean.getAuditList(); // 接收人
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the names with commas for display and rebuilds each entry as a
            // FindCompanyUserBean, so a release posts the same ids without reopening the picker;
            // for example, users A and B show as "A,B".
            for (int i = 0; i < auditList.size(); i++) {
                WorkSummaryDetailBean.AuditListBean auditListBean = auditList.get(i);
                stringBuilder.append(auditListBean.getUserName());
                FindCompanyUserBean findCompanyUserBean = new FindCompanyUserBean();
                findCompanyUserBean.setName(auditListBean.getUserName());
                findCompanyUserBean.setUserId(auditListBean.getUserId());
                mSelectRecipient.add(findCompanyUserBean);
                if (i < auditList.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            mTvReviewer.setText(stringBuilder.toString());


            List<WorkSummaryDetailBean.SendListBean> sendList = mWorkSummaryDetailBean.getSendList(); // 抄送人
            StringBuilder stringBuilder2 = new StringBuilder();
            // Same as the recipient loop, applied to copy recipients.
            for (int i = 0; i < sendList.size(); i++) {
                WorkSummaryDetailBean.SendListBean sendListBean = sendList.get(i);
                stringBuilder2.append(sendListBean.getUserName());

                FindCompanyUserBean findCompanyUserBean = new FindCompanyUserBean();
                findCompanyUserBean.setName(sendListBean.getUserName());
                findCompanyUserBean.setUserId(sendListBean.getUserId());
                mSelectCarbonCopy.add(findCompanyUserBean);

                if (i < sendList.size() - 1) {
                    stringBuilder2.append(",");
                }
            }
            mTvCcTo.setText(stringBuilder2.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the reviewer picker started in onClick. Any other result code
        // leaves the current selection untouched.
        if (requestCode == 1 && resultCode == SelectEmailActivity.SELECT_COMPLETE) { // 选择收件人
            List<FindCompanyUserBean> findCompanyUserBeanList = (List<FindCompanyUserBean>) data.getSerializableExtra(SelectEmailActivity.SELECT_EMAILS);
            // A missing list keeps the previous selection and text.
            if (findCompanyUserBeanList == null)
                return;
            mSelectRecipient = findCompanyUserBeanList;
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mSelectRecipient.size(); i++) {
                FindCompanyUserBean findCompanyUserBean = mSelectRecipient.get(i);
                String name = findCompanyUserBean.getName();
                // The display falls back from name to email to an empty string, so an entry with
                // neither still takes a comma slot; for example, entries named A, unnamed with no
                // email, and B show as "A,,B".
                if (TextUtils.isEmpty(name)) {
                    if (findCompanyUserBean.getEmail() != null) {
                        name = findCompanyUserBean.getEmail();
                    } else {
                        name = "";
                    }
                }
                stringBuilder.append(name);
                if (i < mSelectRecipient.size() - 1)
                    stringBuilder.append(",");
            }
            mTvReviewer.setText(stringBuilder.toString());
        } else if (requestCode == 2 && resultCode == SelectEmailActivity.SELECT_COMPLETE) { // 选择抄送人
            List<FindCompanyUserBean> findCompanyUserBeanList = (List<FindCompanyUserBean>) data.getSerializableExtra(SelectEmailActivity.SELECT_EMAILS);
            if (findCompanyUserBeanList == null)
                return;
            mSelectCarbonCopy = findCompanyUserBeanList;
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mSelectCarbonCopy.size(); i++) {
                FindCompanyUserBean findCompanyUserBean = mSelectCarbonCopy.get(i);
                String name = findCompanyUserBean.getName();
                if (TextUtils.isEmpty(name)) {
                    if (findCompanyUserBean.getEmail() != null) {
                        name = findCompanyUserBean.getEmail();
                    } else {
                        name = "";
                    }
                }
                stringBuilder.append(name);
                if (i < mSelectCarbonCopy.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            mTvCcTo.setText(stringBuilder.toString());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.tv_type:
                // The picker is built on the first tap and reused afterwards, so its listener and
                // option list are fixed at that point.
                if (mTypesPV == null) { // 选择类型
                    ArrayList<String> typeList = new ArrayList<>();
                    typeList.add("日报");
                    typeList.add("周报");
                    typeList.add("月报");
                    TypePickerListener listener = new TypePickerListener(this, typeList);
                    // 1: 选项选择器
                    PickerOptions options = new PickerOptions(1);
                    options.context = mContext;
                    options.optionsSelectListener = listener;
                    mTypesPV = new OptionsPickerView<>(options);
                    mTypesPV.setPicker(typeList, null, null);
                }
                mTypesPV.show();
                break;
            case R.id.tv_start_date: // 选择开始日期
                // Built once on the first tap, like the type picker; the end date picker below
                // follows the same pattern.
                if (mStartDatePV == null) {
                    StartDatePickerListener listener = new StartDatePickerListener(this);
                    // 2: 时间选择器
                    PickerOptions options = new PickerOptions(2);
                    options.context = mContext;
                    options.timeSelectListener = listener;
                    mStartDatePV = new TimePickerView(options);
                }
                mStartDatePV.show();
                break;
            case R.id.tv_end_date: // 选择结束日期
                if (mEndDatePV == null) {
                    EndDatePickerListener listener = new EndDatePickerListener(this);
                    PickerOptions options = new PickerOptions(2);
                    options.context = mContext;
                    options.timeSelectListener = listener;
                    mEndDatePV = new TimePickerView(options);
                }
                mEndDatePV.show();
                break;

            case R.id.tv_reviewer: {
                Intent intent = new Intent(this, SelectEmailActivity.class);
                // A limit of 1 is passed for the reviewer but not for copy recipients. The current
                // list goes along as the starting selection.
                intent.putExtra(SelectEmailActivity.LIMIT, 1);
                intent.putExtra(SelectEmailActivity.SELECT_EMAILS, (Serializable) mSelectRecipient);
                // The request code ties the result to the reviewer branch of onActivityResult.
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.tv_cc_to: {
                Intent intent = new Intent(this, SelectEmailActivity.class);
                intent.putExtra(SelectEmailActivity.SELECT_EMAILS, (Serializable) mSelectCarbonCopy);
                startActivityForResult(intent, 2);
            }
            break;
            // Falls through to the release case so both buttons build the same map; the view id is
            // checked again below to choose the API call.
            case R.id.tv_cancel:
                // 保存草稿
            case R.id.tv_release: // 提交、修改
                // Nothing is sent if a required field is missing; checkRight has already shown a
                // toast.
                if (checkRight()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", mType);

                    String title = mEtTitle.getText().toString();
                    // Dates are sent as the text shown in the views. In edit mode that is the
                    // yyyy-MM-dd form set by initView, and for a daily report the end date may be
                    // empty.
                    String startTime = mTvStartDate.getText().toString();
                    String endTime = mTvEndDate.getText().toString();
                    String experience = StringUtils.getText(mEtExperience);
                    String nextPlan = StringUtils.getText(mEtActionPlan);
                    // Only the summary is trimmed before sending; the title is sent as typed.
                    String summary = mEtWorkSummary.getText().toString().trim();
                    // The sender address is a fixed literal and does not come from either
                    // selection.
                    String fromEmail = "sender@mail.example";

                    map.put("title", title);
                    map.put("startTime", startTime);
                    map.put("endTime", endTime);
                    map.put("experience", experience);
                    map.put("nextPlan", nextPlan);
                    map.put("summary", summary);
                    map.put("fromEmail", fromEmail);


                    // Ids and names are joined with commas, emails with semicolons. A null email
                    // is appended as an empty string. An empty selection gives empty strings. For
                    // example, recipients with ids 7 and 9 give auditIds "7,9".
                    StringBuilder auditIds = new StringBuilder(); // 接收人id
                    StringBuilder copyEmailIds = new StringBuilder(); // 接收人邮箱
                    StringBuilder auditNames = new StringBuilder(); // 接收人名字
                    for (int i = 0; i < mSelectRecipient.size(); i++) {
                        FindCompanyUserBean findCompanyUserBean = mSelectRecipient.get(i);
                        auditIds.append(findCompanyUserBean.getUserId());
                        copyEmailIds.append(findCompanyUserBean.getEmail() != null ? findCompanyUserBean.getEmail() : "");
                        auditNames.append(findCompanyUserBean.getName());
                        if (i < mSelectRecipient.size() - 1) {
                            auditIds.append(",");
                            copyEmailIds.append(";");
                            auditNames.append(",");
                        }
                    }
                    map.put("auditIds", auditIds.toString());
                    // The same semicolon-joined email string is posted under two keys; if neither
                    // of two recipients has an email, the value is ";".
                    map.put("copymailId", copyEmailIds.toString());
                    map.put("copymail", copyEmailIds.toString());
                    map.put("toUserName", auditNames.toString());

                    // Copy recipients contribute only their ids; their names and emails are not
                    // sent.
                    StringBuilder sendIds = new StringBuilder(); // 抄送人id
                    for (int i = 0; i < mSelectCarbonCopy.size(); i++) {
                        FindCompanyUserBean findCompanyUserBean = mSelectCarbonCopy.get(i);
                        sendIds.append(findCompanyUserBean.getUserId());
                        if (i < mSelectCarbonCopy.size() - 1) {
                            sendIds.append(",");
                        }
                    }
                    map.put("sendIds", sendIds.toString());

                    // A new presenter is created for each send. Its api and subscribe come from
                    // BasePresenter.
                    WorkSummaryPresenter presenter = new WorkSummaryPresenter();
                    if (view.getId() == R.id.tv_cancel) {//保存草稿
                        // Drafts always go to addWorkSummaryDraft with the draft observer; the
                        // draft button is hidden in edit mode.
                        Map<String, String> params = ApiParams.buildUserParams(map);
                        presenter.subscribe(presenter.api.addWorkSummaryDraft(params), new WorkSummaryDraftObserver(presenter, mContext));
                    } else { // 提交
                        // When editing, the report id is added to the map before the user params
                        // are built, and update is called with the submit observer; a new report
                        // calls add with the save observer.
                        if (mWorkSummaryDetailBean != null) { // 修改
                            map.put("id", mWorkSummaryDetailBean.getId());
                            Map<String, String> params = ApiParams.buildUserParams(map);
                            presenter.subscribe(presenter.api.updateWorkSummary(params), new WorkSummarySubmitObserver(presenter, mContext));
                        } else {
                            Map<String, String> params = ApiParams.buildUserParams(map);
                            presenter.subscribe(presenter.api.addWorkSummary(params), new WorkSummarySaveObserver(presenter, mContext));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Checks the fields in screen order, stops at the first gap, shows its toast and returns
     * false. It returns true only when every required field has text.
     */
    private boolean checkRight() {
        if (TextUtils.isEmpty(mEtTitle.getText().toString())) {
            AppUtils.showToast(R.string.please_input_title);
            return false;
        }
        String type = mTvType.getText().toString();
        if (TextUtils.isEmpty(mTvStartDate.getText().toString())) {
            AppUtils.showToast(R.string.please_select_start_date);
            return false;
        }
        // The end date is required for any type label other than the daily one, including an empty
        // label.
        if (!TextUtils.equals(type, "日报")) {
            if (TextUtils.isEmpty(mTvEndDate.getText().toString())) {
                AppUtils.showToast(R.string.please_select_end_date);
                return false;
            }
        }
        if (TextUtils.isEmpty(mEtWorkSummary.getText().toString())) {
            AppUtils.showToast(R.string.please_input_work_summary);
            return false;
        }
        // The reviewer is checked by the displayed names, not by the list. A single picked entry
        // with no name and no email shows as empty and fails, while two such entries show "," and
        // pass.
        if (TextUtils.isEmpty(mTvReviewer.getText().toString())) {
            AppUtils.showToast(R.string.please_select_reviewer);
            return false;
        }
        return true;
    }

    /**
     * Empty inner subclass that gives the activity a concrete BasePresenter. onClick creates one
     * each time a send passes checkRight and uses its api and subscribe.
     */
    public class WorkSummaryPresenter extends BasePresenter {
    }
}
