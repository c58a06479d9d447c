/*
 * Form fragment that creates a task, or changes the deadline of an existing one. The constructor's
 * parameter map fixes the mode: a modularType links a new task to a customer, contact,
 * opportunity, contract or sales record, while an action and taskId mean editing. onViewCreated
 * uses that mode to lock and label the related field, or to hide rows. onClick lazily builds the
 * customer popup and the date and time pickers. release validates the inputs and sends either an
 * add request or a change request through an inner presenter. The bound view fields exist only
 * between onCreateView and onDestroyView.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.AppUtils;
import app.util.StringUtils;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;

import app.presenter.BasePresenter;
import app.ui.listener2.AddEditTaskScheduleCustomerSelectListener;
import app.ui.listener2.DeadlineDateListener;
import app.ui.listener2.DeadlineTimeListener;
import app.ui.listener2.TaskScheduleSaveCallback;
import app.ui.listener2.TaskScheduleSaveSubscriber;
import app.ui.popup2.CustomerPopup;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.ContractOrderDetailBean;
import com.calvilor.foxsaasapp.model.SalesOpportunityDetailBean;
import com.calvilor.foxsaasapp.model.SalesRecordDetailBean;
import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <h1 color='red'>任务</h1>
 */
@SuppressLint("ValidFragment")
public class AddEditTaskScheduleFragment extends Fragment {

    public EditText mEtTaskName;//任务名称
    public TextView mTvCustomerNameTitle;//客户Title
    public TextView mTvCustomerName;//客户
    public TextView mTvDeadlineDate;//截止日期
    public TextView mTvDeadlineTime;//截止时间

    public RelativeLayout mRl_task_name;

    public RelativeLayout mRl_task_related_customer;

    public View mContentTopLine;

    /**
     * Host activity, used as the context for inflation, the popup and the pickers, and finished on
     * cancel. It is set by the two-argument constructor or, failing that, in onAttach.
     */
    public AddEditCustomerDataActivity mContext;
    public CustomerPopup mSelectCustomerPopup;// 选择客户
    public TimePickerView mDeadlineDatePV;
    public OptionsPickerView<String> mDeadlineTimePV;

    /**
     * Launch arguments. They are null when the no-argument constructor is used, in which case
     * every mode field keeps its default.
     */
    public final Map<String, Object> mParams;
    /**
     * Selects what a new task is tied to: "0" customer, "1" contact, "2" opportunity, "3"
     * contract, "4" sales record, matching the label cases in onViewCreated.
     */
    public String mModularType;
    public String mCustomerId = "";
    public String mCustomerName = "";
    public String mContactId;
    public String mContactName;
    /**
     * A non-empty mTaskId means an existing task is being edited. An mAction of "3" is the only
     * edit case for which release sends a request.
     */
    public String mAction = "";
    public String mTaskId = "";
    /**
     * Id and name of the linked opportunity, contract or sales record. They are filled only in
     * onViewCreated, for types "2" to "4", when the matching bean is in mParams.
     */
    public String mModularId;
    public String mModularName;
    public Unbinder unbinder;

    /**
     * Passes null params, so the fragment starts as a blank new task with type unset and takes its
     * context from onAttach.
     */
    public AddEditTaskScheduleFragment() {
        this(null, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps any context already passed to the constructor. A host that is not
        // AddEditCustomerDataActivity leaves mContext null.
        if (mContext == null && context instanceof AddEditCustomerDataActivity) {
            mContext = (AddEditCustomerDataActivity) context;
        }
    }

    /**
     * When a modularType is present, type "1" reads the contact id and name and any other type
     * reads the customer id and name. Without a modularType, the map supplies action and taskId
     * for editing. Values are cast to String, so a value of another type throws
     * ClassCastException.
     */
    public AddEditTaskScheduleFragment(AddEditCustomerDataActivity mContext, @Nullable Map<String, Object> params) {
        this.mContext = mContext;
        this.mParams = params;
        if (this.mParams != null) {
            mModularType = (String) mParams.get("modularType");
            if (mModularType != null) {
                if (TextUtils.equals(mModularType, "1")) {
                    mContactName = (String) mParams.get("contactName");
                    mContactId = (String) mParams.get("contactId");
                } else {
                    mCustomerId = (String) this.mParams.get("customerId");
                    mCustomerName = (String) this.mParams.get("customerName");
                }
            } else {
                mAction = (String) this.mParams.get("action");
                mTaskId = (String) this.mParams.get("taskId");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates with no parent and binds the views. unbinder must be set here because
        // onDestroyView calls it unconditionally.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_add_edit_task_schedule, null);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Each known type disables the related field, so tapping it no longer opens the customer
        // popup. Types "1" to "4" also retitle the field. For example, type "2" with an
        // opportunity bean copies the bean's id and name into mModularId and mModularName for
        // release. An unknown type leaves the field enabled and untitled.
        if (mModularType != null) {
            switch (mModularType) {
                case "0":
                    mTvCustomerName.setEnabled(false);
                    mTvCustomerName.setText(mCustomerName);
                    break;
                case "1":
                    mTvCustomerName.setEnabled(false);
                    mTvCustomerNameTitle.setText(R.string.related_contact);
                    mTvCustomerName.setText(mContactName);
                    break;
                case "2": {
                    mTvCustomerName.setEnabled(false);
                    mTvCustomerNameTitle.setText(R.string.related_opportunity);
                    if (mParams != null) {
                        SalesOpportunityDetailBean bean = (SalesOpportunityDetailBean) mParams.get("salesOpportunityDetailBean");
                        if (bean != null) {
                            mModularId = bean.getOpportunityId();
                            mModularName = bean.getOpportunityName();
                            mTvCustomerName.setText(bean.getOpportunityName());
                        }
                    }
                    break;
                }
                case "3": {
                    mTvCustomerName.setEnabled(false);
                    mTvCustomerNameTitle.setText(R.string.related_contract);
                    if (mParams != null) {
                        ContractOrderDetailBean bean = (ContractOrderDetailBean) mParams.get("contractOrderDetailBean");
                        if (bean != null) {
                            mModularId = bean.getSaleId(); // 合同ID
                            mModularName = bean.getSaleName();
                            mTvCustomerName.setText(bean.getSaleName());
                        }
                    }
                    break;
                }
                case "4": {
                    mTvCustomerName.setEnabled(false);
                    mTvCustomerNameTitle.setText(R.string.related_sales_record);
                    if (mParams != null) {
                        SalesRecordDetailBean bean = (SalesRecordDetailBean) mParams.get("salesRecordDetailBean");
                        if (bean != null) {
                            mModularId = bean.getServiceId();// 销售记录ID
                            mModularName = bean.getTitle();// 销售记录名称
                            mTvCustomerName.setText(bean.getTitle());
                        }
                    }
                    break;
                }
            }
        }
        // Editing with action "3" hides the task-name and related-record rows, matching release,
        // which then sends only the deadline.
        if (TextUtils.equals(mAction, "3")) {
            if (!TextUtils.isEmpty(mTaskId)) {
                mRl_task_name.setVisibility(View.GONE);
                mRl_task_related_customer.setVisibility(View.GONE);
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_customer_name:// 客户名称
                // The popup and both pickers are created on first tap and reused afterwards, so
                // their listeners and options are set only once.
                if (mSelectCustomerPopup == null) {
                    mSelectCustomerPopup = new CustomerPopup(mContext);
                    mSelectCustomerPopup.setOnItemClickListener(new AddEditTaskScheduleCustomerSelectListener(this));
                }
                mSelectCustomerPopup.showBelow(mContentTopLine);
                break;
            case R.id.tv_deadline_date: {// 截止日期
                if (mDeadlineDatePV == null) {
                    PickerOptions dateOptions = new PickerOptions(2);
                    dateOptions.context = mContext;
                    dateOptions.timeSelectListener = new DeadlineDateListener(this);
                    mDeadlineDatePV = new TimePickerView(dateOptions);
                }
                mDeadlineDatePV.show();
                break;
            }
            case R.id.tv_deadline_time: {// 截止时间
                if (mDeadlineTimePV == null) {
                    // Builds 49 entries: a leading prompt, then every half hour from 00:00 to
                    // 23:30, zero-padded below 10. For example, i = 9 gives 09:00 and 09:30, and i
                    // = 10 gives 10:00 and 10:30. The same list goes to both the listener and the
                    // picker.
                    ArrayList<String> timeList = new ArrayList<>();
                    timeList.add("请选择");
                    for (int i = 0; i < 24; i++) {
                        if (i < 10) {
                            timeList.add("0" + i + ":00");
                            timeList.add("0" + i + ":30");
                        } else {
                            timeList.add(i + ":00");
                            timeList.add(i + ":30");
                        }
                    }
                    PickerOptions timeOptions = new PickerOptions(1);
                    timeOptions.context = mContext;
                    timeOptions.optionsSelectListener = new DeadlineTimeListener(this, timeList);
                    mDeadlineTimePV = new OptionsPickerView<>(timeOptions);
                    mDeadlineTimePV.setPicker(timeList, null, null);
                }
                mDeadlineTimePV.show();
                break;
            }
            case R.id.tv_release: {// 发布
                release();
                break;
            }
            case R.id.tv_cancel: {// 取消
                mContext.finish();
                break;
            }
        }
    }

    /**
     * Reads the four visible values and stops with a toast at the first failed check. Otherwise it
     * builds a parameter map and sends an add or a change request through a new
     * TaskSchedulePresenter.
     */
    private void release() {
        String taskName = mEtTaskName.getText().toString();// 任务名称
        String customerName = mTvCustomerName.getText().toString();// 客户名称
        String deadlineDate = mTvDeadlineDate.getText().toString();// 截止日期
        String deadlineTime = mTvDeadlineTime.getText().toString();// 截止时间

        String hint_input = getString(R.string.input);
        String hint_please_select = getString(R.string.please_select_);

        // Name and related record are required only for new tasks, since both rows are hidden when
        // editing.
        if (TextUtils.isEmpty(taskName) && TextUtils.isEmpty(mTaskId)) {// 任务名称
            AppUtils.showToast(hint_input + "任务名称");
            return;
        }
        if (TextUtils.isEmpty(customerName) && TextUtils.isEmpty(mTaskId)) {// 客户名称
            AppUtils.showToast(StringUtils.newBuilder(hint_input).append(mTvCustomerNameTitle.getText()
                    .toString()).toString());
            return;
        }
        if (TextUtils.isEmpty(deadlineDate)) {// 截止日期
            AppUtils.showToast(hint_please_select + "截止日期");
            return;
        }
        // Text equal to the please_select_ resource string is rejected, just as empty text is.
        if (TextUtils.isEmpty(deadlineTime) || TextUtils.equals(deadlineTime, hint_please_select)) {// 截止时间
            AppUtils.showToast(hint_please_select + "截止时间");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        if (TextUtils.isEmpty(mTaskId)) {// 新建任务
            params.put("task", taskName);
            // A task opened without a type is saved as type "0", so it uses mCustomerId and
            // mCustomerName. With the no-argument constructor these are the empty-string defaults.
            if (TextUtils.isEmpty(mModularType)) {
                mModularType = "0";
            }
            params.put("modularType", mModularType);
            // Stays empty if the type is outside "0" to "4". For types "2" to "4" it becomes null
            // when no bean was found in onViewCreated.
            String modularIds = "";
            switch (mModularType) {
                case "0":
                    modularIds = mCustomerId;
                    params.put("modularNames", mCustomerName);
                    break;
                case "1":
                    modularIds = mContactId;
                    params.put("modularNames", mContactName);
                    break;
                case "2":
                case "3":
                case "4":
                    modularIds = mModularId;
                    params.put("modularNames", mModularName);
                    break;
            }
            params.put("modularIds", modularIds);
            // The deadline time is sent as startTime and the date as time, in both the add and the
            // change requests.
            params.put("startTime", deadlineTime);
            params.put("time", deadlineDate);

            // A new presenter is created for each request. The save callback receives that
            // presenter and the host activity.
            TaskSchedulePresenter taskSchedulePresenter = new TaskSchedulePresenter();
            Map requestParams = StringUtils.addUserId(params, "userId", params);
            taskSchedulePresenter.subscribe(taskSchedulePresenter.api.addTaskSchedule(requestParams),
                    new TaskScheduleSaveCallback(taskSchedulePresenter, mContext));
        } else {// 修改任务，只能修改截止日期和截止时间
            // Only the deadline fields and the task id are sent. When a task id is present but the
            // action is not "3", no request is made.
            if (TextUtils.equals(mAction, "3")) {
                params.put("action", "3");
                params.put("startTime", deadlineTime);
                params.put("time", deadlineDate);
                params.put("taskId", mTaskId);

                TaskSchedulePresenter taskSchedulePresenter = new TaskSchedulePresenter();
                Map requestParams = StringUtils.addUserId(params, "userId", params);
                taskSchedulePresenter.subscribe(taskSchedulePresenter.api.changeTask(requestParams),
                        new TaskScheduleSaveSubscriber(taskSchedulePresenter));
            }
        }
    }

    /**
     * Inner class, so each presenter carries a reference to the fragment that created it.
     */
    public class TaskSchedulePresenter extends BasePresenter {
        public final AddEditTaskScheduleFragment fragment = AddEditTaskScheduleFragment.this;
    }
}
