/*
 * Collects an after-sales service record (theme, customer, related contract, status, start and end
 * time, importance, content, participants) and either adds a new record or updates an existing one
 * through the inner presenter. The companion binding class fills the public view fields and routes
 * clicks to onClick. onViewCreated prefills the form from a customer list bean or a params map.
 * Popups and pickers are handed this fragment through listener objects, participant choice
 * round-trips through AddMemberActivity with request code 1, and release validates the form,
 * builds the request map from the views plus mCustomerId, mContractId and mParticipants, then adds
 * or updates.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import app.util.AppUtils;
import app.util.StringUtils;
import app.presenter.BasePresenter;
import app.ui.listener2.AfterSalesCustomerSelectListener;
import app.ui.listener2.AfterSalesRecordCallback;
import app.ui.listener2.AfterSalesStatusPickerListener;
import app.ui.listener2.AfterSalesStartDatePickListener;
import app.ui.listener2.AfterSalesEndDatePickListener;
import app.ui.listener2.AfterSalesImportancePickerListener;
import app.ui.listener2.AfterSalesRecordSubscriber;
import app.ui.listener2.AfterSalesRecordUpdateSubscriber;
import app.ui.listener2.AfterSalesRecordLoadSubscriber;
import app.ui.popup2.ContractSelectPopup;
import app.ui.popup2.CustomerPopup;
import app.util.ApiParams;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.ContractOrderDetailBean;
import com.calvilor.foxsaasapp.model.CustomerSearchBean;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.ParticipantBean;
import com.calvilor.foxsaasapp.model.SalesRecordDetailBean;
import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;
import com.calvilor.foxsaasapp.ui.view.MyScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 客户服务记录添加和编辑
 */
@SuppressLint("ValidFragment")
public class AddEditAfterSalesRecordFragment extends Fragment {

    /**
     * Assigned directly by the binding constructor and set back to null by its unbind, so they are
     * only usable between onCreateView and onDestroyView.
     */
    public View mContentTopLine;
    public EditText mEtTheme;
    public TextView mTvCustomerName;
    public TextView mTvRelatedContract;
    public TextView mTvStatus;
    public TextView mTvServiceStartTime;
    public TextView mTvServiceEndTime;
    public TextView mTvImportance;
    public EditText mEtServiceContent;
    public TextView mTvParticipant;
    public MyScrollView mSvContent;


    /**
     * Built on the first click of their field in onClick and reused on every later click.
     */
    public OptionsPickerView<String> mStatusPV;
    public OptionsPickerView<String> mImportancePV;
    public TimePickerView mServiceStartTimePV;
    public TimePickerView mServiceEndTimePV;

    /**
     * Set by one constructor or the other; onViewCreated uses whichever is non-null to choose how
     * to prefill the form.
     */
    public CustomerSearchBean.ListBean mListBean;
    public Map<String, Object> mParams;
    public SalesRecordDetailBean mSalesRecordDetailBean;
    public AddEditCustomerDataActivity mContext;
    public Unbinder unbinder;

    /**
     * Filled either from the edited record in onViewCreated or from AddMemberActivity's result,
     * and joined into the comma-separated toUserIds value by release.
     */
    public List<FindCompanyUserBean> mParticipants = new ArrayList<>();

    public CustomerPopup mSelectCustomerPopup;
    /**
     * Stays empty until a customer is set; the related-contract click refuses to open while it is
     * empty, and release sends it as customerId.
     */
    public String mCustomerId = "";
    public ContractSelectPopup mSelectContractPopup;
    /**
     * Sent as saleId by release; set from a contract bean or the edited record.
     */
    public String mContractId = "";
    public String mContractName = "";
    public SalesRecordPresenter mPresenter = new SalesRecordPresenter();


    /**
     * Inner class so its methods can reach mContext. Each method wraps the caller's map with
     * ApiParams.buildUserParams and subscribes one API call with its own subscriber.
     */
    public class SalesRecordPresenter extends BasePresenter {
        /**
         * Exposes the enclosing fragment to code that holds only the presenter.
         */
        public final AddEditAfterSalesRecordFragment fragment = AddEditAfterSalesRecordFragment.this;

        public void addRecord(Map<String, String> params) {
            Map<String, String> paramMap = ApiParams.buildUserParams(params);
            // The add and update subscribers also receive the host activity; the participant
            // subscriber below does not.
            subscribe(api.addAfterSalesRecord(paramMap), new AfterSalesRecordSubscriber(this, mContext));
        }

        public void updateRecord(Map<String, String> params) {
            Map<String, String> paramMap = ApiParams.buildUserParams(params);
            subscribe(api.updateSalesRecord(paramMap), new AfterSalesRecordUpdateSubscriber(this, mContext));
        }

        public void updateParticipants(Map<String, String> params) {
            Map<String, String> paramMap = ApiParams.buildUserParams(params);
            subscribe(api.updateSalesRecordParticipant(paramMap), new AfterSalesRecordLoadSubscriber(this));
        }
    }


    /**
     * Entry with a known customer: onViewCreated locks the customer field to this bean.
     */
    public AddEditAfterSalesRecordFragment(AddEditCustomerDataActivity context, CustomerSearchBean.ListBean listBean) {
        mContext = context;
        mListBean = listBean;
    }

    /**
     * Entry with a map that may hold "contractOrderDetailBean" and/or "salesRecordDetailBean"; the
     * latter switches release into update mode.
     */
    public AddEditAfterSalesRecordFragment(AddEditCustomerDataActivity context, Map<String, Object> params) {
        mContext = context;
        mParams = params;
    }

    /**
     * With this constructor mContext, mListBean and mParams stay null, so onCreateView takes the
     * host activity and onViewCreated prefills nothing.
     */
    public AddEditAfterSalesRecordFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be an AddEditCustomerDataActivity, otherwise this cast throws
        // ClassCastException.
        if (mContext == null) {
            mContext = (AddEditCustomerDataActivity) getActivity();
        }
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_add_edit_after_sales_record, null);
        // Creates the binding that fills the view fields; onViewCreated runs after this and
        // depends on those fields being set.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; a second unbind on the same binder throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Coming from a customer, the name is shown and the field disabled so the customer cannot
        // be changed.
        if (mListBean != null) {
            mTvCustomerName.setEnabled(false);
            mTvCustomerName.setText(mListBean.getCustomerName());
            mCustomerId = mListBean.getCustomerId();
        }

        // The contract bean is applied first and the record bean after, so non-empty record values
        // win. Example: contract gives customer X and record gives customer Y, so Y is shown and
        // mCustomerId becomes Y's id.
        if (mParams != null) {
            //从合同页面过来，初始化合同数据
            ContractOrderDetailBean contractOrderDetailBean = (ContractOrderDetailBean) mParams.get(
                    "contractOrderDetailBean");
            if (contractOrderDetailBean != null) {
                mTvCustomerName.setEnabled(false);
                mTvCustomerName.setText(contractOrderDetailBean.getCustomerName());
                mCustomerId = contractOrderDetailBean.getCustomerId();
                mTvRelatedContract.setText(contractOrderDetailBean.getSaleName());
                mContractId = contractOrderDetailBean.getSaleId();
            }

            //修改记录
            mSalesRecordDetailBean = (SalesRecordDetailBean) mParams.get("salesRecordDetailBean");

            // Each field is written only when the record value is non-empty, so empty values leave
            // the contract-bean or layout value in place.
            if (mSalesRecordDetailBean != null) {
                if (!TextUtils.isEmpty(mSalesRecordDetailBean.getTitle())) {
                    mEtTheme.setText(mSalesRecordDetailBean.getTitle());
                }
                if (!TextUtils.isEmpty(mSalesRecordDetailBean.getCustomerName())) {
                    mTvCustomerName.setEnabled(false);
                    mTvCustomerName.setText(mSalesRecordDetailBean.getCustomerName());
                    mCustomerId = mSalesRecordDetailBean.getCustomerId();
                }

                if (!TextUtils.isEmpty(mSalesRecordDetailBean.getSaleName())) {
                    mTvRelatedContract.setText(mSalesRecordDetailBean.getSaleName());
                    mContractId = mSalesRecordDetailBean.getSaleId();
                }

                if (!TextUtils.isEmpty(mSalesRecordDetailBean.getStatus())) {
                    mTvStatus.setText(mSalesRecordDetailBean.getStatus());
                }

                if (!TextUtils.isEmpty(mSalesRecordDetailBean.getPostDate())) {
                    mTvServiceStartTime.setText(mSalesRecordDetailBean.getPostDate());
                }

                if (!TextUtils.isEmpty(mSalesRecordDetailBean.getFinishDate())) {
                    mTvServiceEndTime.setText(mSalesRecordDetailBean.getFinishDate());
                }

                if (!TextUtils.isEmpty(mSalesRecordDetailBean.getImportant())) {
                    mTvImportance.setText(mSalesRecordDetailBean.getImportant());
                }
                if (!TextUtils.isEmpty(mSalesRecordDetailBean.getContent())) {
                    mEtServiceContent.setText(mSalesRecordDetailBean.getContent());
                }

                // Entries missing a name or id are skipped. Example: users (A,1), (null,2), (B,3)
                // give mParticipants [A,B] and hint "A,B"; if none are valid the hint falls back
                // to the input prompt string.
                if (mSalesRecordDetailBean.getParticipants() != null) {
                    List<ParticipantBean> list = mSalesRecordDetailBean.getParticipants();
                    StringBuilder tmp = new StringBuilder();
                    mParticipants.clear();
                    for (int i = 0; i < list.size(); i++) {
                        ParticipantBean bean = list.get(i);
                        if (bean.getUserName() != null && bean.getUserId() != null) {
                            FindCompanyUserBean userBean = new FindCompanyUserBean();
                            userBean.setName(bean.getUserName());
                            userBean.setUserId(bean.getUserId());
                            mParticipants.add(userBean);
                            if (tmp.length() > 0) {
                                tmp.append(",");
                            }
                            tmp.append(bean.getUserName());
                        }
                    }
                    if (TextUtils.isEmpty(tmp.toString())) {
                        tmp.append(getString(R.string.input));
                    }
                    // The names go into the hint, not the text; a later member selection in
                    // onActivityResult sets the text.
                    mTvParticipant.setHint(tmp.toString());
                }
            }
        }
    }

    /**
     * Only theme and customer name are required; an empty one shows a toast and stops before any
     * request. Every other field is sent as shown, with empty values sent as "".
     */
    private void release() {
        String theme = mEtTheme.getText().toString();
        String input = getString(R.string.input);
        String select = getString(R.string.please_select_);
        if (TextUtils.isEmpty(theme)) {
            AppUtils.showToast(input + "主题");
            return;
        }
        String customerName = mTvCustomerName.getText().toString();
        if (TextUtils.isEmpty(customerName)) {
            AppUtils.showToast(input + "客户名称");
            return;
        }

        String status = mTvStatus.getText().toString();
        String stateTime = mTvServiceStartTime.getText().toString();
        if (TextUtils.isEmpty(stateTime)) {
            stateTime = "";
        }
        String endTime = mTvServiceEndTime.getText().toString();
        if (TextUtils.isEmpty(endTime)) {
            endTime = "";
        }
        String important = mTvImportance.getText().toString();
        // An importance equal to the "please select" string is treated as not chosen and sent as
        // "".
        if (TextUtils.isEmpty(important) || TextUtils.equals(important, select)) {
            important = "";
        }
        String content = mEtServiceContent.getText().toString();

        // User ids are comma-joined with no trailing comma: ids 7 and 9 give "7,9", an empty list
        // gives "".
        StringBuilder strParticipant = new StringBuilder();
        for (int i = 0; i < mParticipants.size(); i++) {
            FindCompanyUserBean bean = mParticipants.get(i);
            strParticipant.append(bean.getUserId());
            if (i < mParticipants.size() - 1)
                strParticipant.append(",");
        }
        Map<String, String> params = StringUtils.toMap(
                "important", important,//重要程度
                "customerSearchKey", customerName
        );
        params.put("customerId", mCustomerId);
        params.put("postDate", stateTime);
        params.put("finishDate", endTime);
        params.put("title", theme);
        params.put("saleId", mContractId);
        // The contract name is read back from the view text, not from a stored field.
        params.put("saleName", mTvRelatedContract.getText().toString());
        params.put("customerName", customerName);
        params.put("content", content);
        params.put("status", status);
        params.put("toUserIds", strParticipant.toString());


        // Presence of the edited record decides update versus add. In update mode serviceId is
        // added, and a separate participant request is issued only when participants exist; the
        // two requests are subscribed independently, so their completion order is not fixed.
        if (mSalesRecordDetailBean != null) {
            params.put("serviceId", mSalesRecordDetailBean.getServiceId());
            mPresenter.updateRecord(params);

            //更新成员
            if (mParticipants != null && mParticipants.size() > 0) {
                updateParticipant(mSalesRecordDetailBean.getServiceId(), strParticipant.toString());
            }
        } else {
            //添加
            mPresenter.addRecord(params);
        }

    }


    /**
     * 更新参与人
     */
    private void updateParticipant(String serviceId, String participant) {
        // Sends the single service id under the plural key "serviceIds" together with the
        // comma-joined user ids.
        Map<String, String> params =
                StringUtils.toMap(
                        "serviceIds", serviceId,
                        "toUserIds", participant
                );
        mPresenter.updateParticipants(params);
    }

    /**
     * Request code 1 matches the startActivityForResult call in onClick; result code 1 is a custom
     * value, not Activity.RESULT_OK (-1).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //设置成员
        if (requestCode == 1 && resultCode == 1) {
            List<FindCompanyUserBean> result = (List<FindCompanyUserBean>) data.getSerializableExtra("SELECT_PARTICIPANT");
            StringBuilder stringNames = new StringBuilder();
            // Cleared before refilling, so a new selection replaces the previous participants
            // instead of adding to them; a null list leaves them empty and shows the "please
            // select" text.
            mParticipants.clear();
            if (result != null) {
                for (int i = 0; i < result.size(); i++) {
                    FindCompanyUserBean bean = result.get(i);
                    mParticipants.add(bean);
                    stringNames.append(bean.getName());
                    if (i < result.size() - 1) {
                        stringNames.append(",");
                    }
                }
                mTvParticipant.setText(stringNames.toString());
            } else {
                mTvParticipant.setText(getString(R.string.please_select_));
            }
        }

    }

    /**
     * Called by the binding's click listeners; the switch on view id picks the action, and each
     * popup or picker is created once and reused.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_customer_name://选择客户
                if (mSelectCustomerPopup == null) {
                    mSelectCustomerPopup = new CustomerPopup(mContext);
                    mSelectCustomerPopup.setOnItemClickListener(new AfterSalesCustomerSelectListener(this));
                }
                mSelectCustomerPopup.showBelow(mContentTopLine);
                break;
            case R.id.tv_related_contract://关联合同
                // A contract can only be chosen after a customer id exists, because the contract
                // popup is built for that customer.
                if (TextUtils.isEmpty(mCustomerId)) {
                    AppUtils.showToast("请先选择客户");
                    return;
                }
                // The popup is created once with the mCustomerId current at the first click and
                // then reused on later clicks.
                if (mSelectContractPopup == null) {
                    mSelectContractPopup = new ContractSelectPopup(mContext, mCustomerId);
                    mSelectContractPopup.setOnItemClickListener(new AfterSalesRecordCallback(this));
                }
                mSelectContractPopup.showBelow(mContentTopLine);
                break;
            case R.id.tv_status://选择状态
                if (mStatusPV == null) {
                    ArrayList<String> options = new ArrayList<>();
                    options.add("未服务");
                    options.add("服务中");
                    options.add("已服务");
                    PickerOptions statusOptions = new PickerOptions(1);
                    statusOptions.context = mContext;
                    statusOptions.optionsSelectListener = new AfterSalesStatusPickerListener(this, options);
                    mStatusPV = new OptionsPickerView<>(statusOptions);
                    // One column of options; the null second and third lists leave the picker
                    // single-level.
                    mStatusPV.setPicker(options, null, null);
                }
                mStatusPV.show();
                break;
            case R.id.tv_service_start_time://服务开始时间
                if (mServiceStartTimePV == null) {
                    PickerOptions startTimeOptions = new PickerOptions(2);
                    startTimeOptions.context = mContext;
                    startTimeOptions.timeSelectListener = new AfterSalesStartDatePickListener(this);
                    mServiceStartTimePV = new TimePickerView(startTimeOptions);
                }
                mServiceStartTimePV.show();
                break;
            case R.id.tv_service_end_time://服务结束时间
                if (mServiceEndTimePV == null) {
                    PickerOptions endTimeOptions = new PickerOptions(2);
                    endTimeOptions.context = mContext;
                    endTimeOptions.timeSelectListener = new AfterSalesEndDatePickListener(this);
                    mServiceEndTimePV = new TimePickerView(endTimeOptions);
                }
                mServiceEndTimePV.show();
                break;
            case R.id.tv_importance:
                if (mImportancePV == null) {
                    ArrayList<String> options = new ArrayList<>();
                    // The first option equals a "please select" prompt; release treats the
                    // importance as unset only when the text equals the please_select_ resource.
                    options.add("请选择");
                    options.add("非常重要");
                    options.add("重要");
                    options.add("普通");
                    PickerOptions importanceOptions = new PickerOptions(1);
                    importanceOptions.context = mContext;
                    importanceOptions.optionsSelectListener = new AfterSalesImportancePickerListener(this, options);
                    mImportancePV = new OptionsPickerView<>(importanceOptions);
                    mImportancePV.setPicker(options, null, null);
                }
                mImportancePV.show();
                break;
            case R.id.tv_participant://添加参与人
                Intent intent = new Intent(mContext, AddMemberActivity.class);
                // Passes the current selection so the member screen can start from it; the cast
                // holds because the field is an ArrayList, which is Serializable.
                intent.putExtra("SELECT_PARTICIPANT", (Serializable) mParticipants);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_cancel://取消
                // Closes the host activity without saving anything.
                mContext.finish();
                break;
            case R.id.tv_release://发布
                release();
                break;
        }
    }
}
