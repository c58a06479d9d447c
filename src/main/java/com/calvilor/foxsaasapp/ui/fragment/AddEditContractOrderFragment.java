/*
 * Shows a form for creating or editing a contract order, pre-filled from beans the host puts in a
 * parameter map, and submits it through an inner presenter. onViewCreated seeds the form fields
 * and the id fields from a customer, an existing order and a sales opportunity. The onClick
 * dispatcher then opens popups, pickers and a member-picking activity that are built on first use,
 * and their listeners receive this fragment so they can write into its public fields. Product rows
 * are inflated into a container and capped at five. On release the required fields are checked in
 * turn, rows and participants are flattened into request parameters, and the presenter calls the
 * add API, or the update API plus a participant update when an existing order was given.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.BasePresenter;
import app.ui.listener2.AddProductClickListener;
import app.ui.listener2.RemoveProductListener;
import app.ui.listener2.ContractOrderSaveObserver;
import app.ui.listener2.ContractOrderCommitObserver;
import app.ui.listener2.BaseBeanSubscriber;
import app.ui.listener2.ScrollToBottomTask;
import app.ui.listener2.AddEditContractOrderCustomerSelectListener;
import app.ui.listener2.AddEditContractOrderContactSelectListener;
import app.ui.listener2.AddEditContractOrderListener;
import app.ui.listener2.AddEditContractOrderContractStatusListener;
import app.ui.listener2.AddEditContractOrderImportanceListener;
import app.ui.listener2.AddEditContractOrderDateListener;
import app.ui.listener2.ExpiryDateListener;
import app.ui.popup2.ContactPopup;
import app.ui.popup2.CustomerPopup;
import app.ui.popup2.OpportunitySelectPopup;
import app.util.ApiParams;

import app.util.AppUtils;
import app.util.StringUtils;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.ContractOrderDetailBean;
import com.calvilor.foxsaasapp.model.CustomerSearchBean;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.ParticipantBean;
import com.calvilor.foxsaasapp.model.SalesOpportunityDetailBean;
import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;
import com.calvilor.foxsaasapp.ui.view.MyScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lint check is suppressed because the class has a constructor with arguments. When the
 * platform recreates the fragment it uses the no-arg constructor, so mParams is then empty and no
 * pre-fill happens.
 */
@SuppressLint("ValidFragment")
public class AddEditContractOrderFragment extends Fragment {

    public TextView mTvContact;

    public TextView mTvSigningDate;

    public TextView mTvExpiryDate;

    public TextView mTvRelatedOpportunity;

    public EditText mEtContractNumber;

    public EditText mEtContractName;

    public EditText mEtContractAmount;

    public TextView mTvImportance;

    public TextView mTvCustomerName;

    public TextView mTvContractStatus;

    public EditText mEtSignatory;

    public TextView mTvParticipant;

    /**
     * Input map read in onViewCreated under the keys customerBean, contractOrderDetailBean,
     * salesOpportunityDetailBean, contactName and contactId; it is never reassigned after
     * construction.
     */
    public final Map<String, Object> mParams;
    public MyScrollView mSvContent;
    /**
     * Holds one inflated row per product. Its child count is the product count that is checked
     * against the limit of five and iterated by release.
     */
    public LinearLayout mLlProductContainer;
    public CustomerPopup mSelectCustomerPopup;
    public ContactPopup mSelectContactPopup;
    public OpportunitySelectPopup mSelectOpportunityPopup;
    /**
     * The selected participants. onActivityResult or the loaded order's participant list replaces
     * the whole list. release joins their user ids with commas, and the list is passed to the
     * member activity as the current selection.
     */
    public List<FindCompanyUserBean> mParticipants = new ArrayList<>();
    public OptionsPickerView<String> mImportancePV;
    public TimePickerView mSigningDatePV;
    public TimePickerView mExpiryDatePV;
    public OptionsPickerView<String> mContractStatusPV;
    /**
     * Null when the no-arg constructor was used, until onCreateView falls back to the hosting
     * activity. That activity must be an AddEditCustomerDataActivity or the cast fails.
     */
    public AddEditCustomerDataActivity mContext;
    public Unbinder unbinder;
    public ContractOrderPresenter mPresenter = new ContractOrderPresenter();
    /**
     * Empty means no customer has been chosen yet, and in that state the contact and opportunity
     * pickers refuse to open.
     */
    public String mCustomerId = "";
    /**
     * Sent as contactsId only when it is non-empty.
     */
    public String mContactId = "";
    public String mContactName;
    public View mContentTopLine;
    /**
     * Both opportunity values are sent on every release, so they go as empty strings when no
     * opportunity is set.
     */
    public String mOpportunityId = "";
    public String mOpportunityName = "";
    /**
     * Non-null means edit mode. release then updates the order under its saleId instead of adding
     * a new one.
     */
    public ContractOrderDetailBean mOrderDetailBean;

    /**
     * Keeps the host and the parameter map by reference; the map is read later, in onViewCreated.
     */
    public AddEditContractOrderFragment(AddEditCustomerDataActivity mContext, Map<String, Object> mParams) {
        this.mContext = mContext;
        this.mParams = mParams;
    }

    /**
     * Used when the platform recreates the fragment. The context is then resolved in onCreateView,
     * and the empty map means nothing is pre-filled.
     */
    public AddEditContractOrderFragment() {
        this(null, new HashMap<String, Object>());
    }

    /**
     * Inflates one product row, wires its add and delete buttons, optionally pre-fills it and
     * appends it to the container. With five rows already present it only shows a toast and adds
     * nothing. For example, an order with seven goods yields five rows and two toasts.
     */
    public final void createProductView(ContractOrderDetailBean.goodListBean goodBean) {
        if (mLlProductContainer.getChildCount() >= 5) {
            AppUtils.showToast("仅支持最多添加5个商品");
            return;
        }
        // Inflated with no parent, so the row's layout params come from addView rather than from
        // its XML root.
        View productView = LayoutInflater.from(mContext).inflate(R.layout.opportunity_product_view, null);
        productView.findViewById(R.id.tv_add_product).setOnClickListener(new AddProductClickListener(this));
        productView.findViewById(R.id.tv_del_product).setOnClickListener(new RemoveProductListener(this, productView));
        // Name and price are set as given; the count is turned into text with String.valueOf.
        if (goodBean != null) {
            EditText etProductName = productView.findViewById(R.id.et_product);
            EditText etUnitPrice = productView.findViewById(R.id.et_unit_price);
            EditText etQuantity = productView.findViewById(R.id.et_quantity);
            etProductName.setText(goodBean.getGoodName());
            etUnitPrice.setText(goodBean.getPrice());
            etQuantity.setText(String.valueOf(goodBean.getCount()));
        }
        mLlProductContainer.addView(productView);
        // Posted instead of run now, so the scroll happens after this call returns and the new row
        // has been added. The Handler uses the calling thread's looper.
        new Handler().postDelayed(new ScrollToBottomTask(this), 100);
    }

    /**
     * Validates the form top to bottom and stops at the first empty required field, showing a
     * toast made of a placeholder string plus the field label. Contact and importance are
     * optional. Values that pass go into one parameter map, which the presenter sends as an add or
     * an update.
     */
    private void release() {
        String contractOrderNumber = mEtContractNumber.getText().toString();
        String inputPlaceHolder = getString(R.string.input);
        String selectPlaceHolder = getString(R.string.please_select_);
        if (TextUtils.isEmpty(contractOrderNumber)) {
            AppUtils.showToast(inputPlaceHolder + "合同订单号码");
            return;
        }
        String contractName = mEtContractName.getText().toString();
        if (TextUtils.isEmpty(contractName)) {
            AppUtils.showToast(inputPlaceHolder + "合同名称");
            return;
        }
        String customerName = mTvCustomerName.getText().toString();
        if (TextUtils.isEmpty(customerName)) {
            AppUtils.showToast(inputPlaceHolder + "客户名称");
            return;
        }
        // Contact is read but not validated, so an empty name is sent as is.
        String contactName = mTvContact.getText().toString();
        String contractStatus = mTvContractStatus.getText().toString();
        if (TextUtils.isEmpty(contractStatus)) {
            AppUtils.showToast(selectPlaceHolder + "合同状态");
            return;
        }
        String signatory = mEtSignatory.getText().toString();
        if (TextUtils.isEmpty(signatory)) {
            AppUtils.showToast(inputPlaceHolder + "签订人");
            return;
        }
        String signingDate = mTvSigningDate.getText().toString();
        if (TextUtils.isEmpty(signingDate)) {
            AppUtils.showToast(selectPlaceHolder + "签订日期");
            return;
        }
        String expiryDate = mTvExpiryDate.getText().toString();
        if (TextUtils.isEmpty(expiryDate)) {
            AppUtils.showToast(selectPlaceHolder + "到期日期");
            return;
        }
        String contractAmount = mEtContractAmount.getText().toString();
        if (TextUtils.isEmpty(contractAmount)) {
            AppUtils.showToast(inputPlaceHolder + "合同金额");
            return;
        }
        String importance = mTvImportance.getText().toString();
        // The importance picker starts with a placeholder entry. If the shown text is empty or
        // equals the select placeholder string, importance is sent as an empty string.
        if (TextUtils.isEmpty(importance) || TextUtils.equals(importance, selectPlaceHolder)) {
            importance = "";
        }
        // Joins user ids with commas and no trailing separator: ids u1, u2 and u3 give u1,u2,u3,
        // and no participants give an empty string.
        StringBuilder participantsBuilder = new StringBuilder();
        for (int i = 0; i < mParticipants.size(); ++i) {
            participantsBuilder.append(mParticipants.get(i).getUserId());
            if (i < mParticipants.size() - 1) {
                participantsBuilder.append(",");
            }
        }
        List<HashMap<String, String>> goodsList = new ArrayList<>();
        // Each row becomes a map with goodsName, quantity and unitPrice copied verbatim from its
        // fields. Empty fields become empty strings, and no numeric check is done.
        for (int i = 0; i < mLlProductContainer.getChildCount(); ++i) {
            View productView = mLlProductContainer.getChildAt(i);
            productView.findViewById(R.id.et_product);
            EditText etProductName = productView.findViewById(R.id.et_product);
            EditText etUnitPrice = productView.findViewById(R.id.et_unit_price);
            EditText etQuantity = productView.findViewById(R.id.et_quantity);
            HashMap<String, String> product = new HashMap<>();
            String productName = etProductName.getText().toString();
            String unitPrice = etUnitPrice.getText().toString();
            String quantity = etQuantity.getText().toString();
            product.put("goodsName", productName);
            product.put("quantity", quantity);
            product.put("unitPrice", unitPrice);
            goodsList.add(product);
        }
        // With no rows the value stays an empty string rather than becoming an empty JSON array.
        String productListJson = "";
        if (goodsList.size() > 0) {
            productListJson = ApiParams.gson.toJson(goodsList);
        }
        // The currency type is fixed, and the customer name also serves as the search key.
        Map<String, String> params = StringUtils.buildMap("customerSearchKey", customerName, "amtType", "人民币");
        params.put("contactsName", contactName);
        params.put("saleNo", contractOrderNumber);
        params.put("customerName", customerName);
        params.put("important", importance);
        params.put("saleSignedUser", signatory);
        params.put("totalAmount", contractAmount);
        params.put("saleName", contractName);
        params.put("saleTime", signingDate);
        params.put("opportunityName", mOpportunityName);
        params.put("opportunityId", mOpportunityId);
        params.put("expireTime", expiryDate);
        params.put("customerId", mCustomerId);
        // Left out of the map entirely, rather than sent empty, when no contact id is known.
        if (!TextUtils.isEmpty(mContactId)) {
            params.put("contactsId", mContactId);
        }
        params.put("goodsListJsonStr", productListJson);
        params.put("progress", contractStatus);
        params.put("toUserIds", participantsBuilder.toString());
        // Edit mode adds the order's saleId to the update. Participants go out in a second request
        // only when the list is non-empty; the update itself always carries toUserIds.
        if (mOrderDetailBean != null) {
            params.put("saleId", mOrderDetailBean.getSaleId());
            mPresenter.updateOrder(params);
            if (mParticipants != null && mParticipants.size() > 0) {
                updateParticipant(mOrderDetailBean.getSaleId(), participantsBuilder.toString());
            }
        } else {
            // Add mode sends no saleId.
            mPresenter.addOrder(params);
        }
    }

    /**
     * Puts the sale id under saleIds and the comma-joined user ids under toUserIds, then hands the
     * map to the presenter.
     */
    private void updateParticipant(String saleId, String usersId) {
        HashMap<String, String> map = StringUtils.buildMap("saleIds", saleId, "toUserIds", usersId);
        mPresenter.updateParticipants(map);
    }

    /**
     * Handles only the member picker that onClick starts with request code 1, and only when it
     * returns result code 1. Other results, cancellation included, leave the participants
     * untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == 1) {
                // Unchecked cast of the extra. data must be non-null here, because
                // getSerializableExtra is called on it directly.
                List<FindCompanyUserBean> selectParticipants = (List<FindCompanyUserBean>) data.getSerializableExtra("SELECT_PARTICIPANT");
                StringBuilder stringBuilder = new StringBuilder();
                // The list is cleared before the null check, so a null result leaves no
                // participants and resets the label to the select placeholder.
                mParticipants.clear();
                if (selectParticipants != null) {
                    for (int i = 0; i < selectParticipants.size(); i++) {
                        FindCompanyUserBean participant = selectParticipants.get(i);
                        mParticipants.add(participant);
                        // Names are joined with commas for display, so names A and B give A,B;
                        // release joins the user ids instead.
                        stringBuilder.append(participant.getName());
                        if (i < selectParticipants.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    mTvParticipant.setText(stringBuilder.toString());
                } else {
                    mTvParticipant.setText(getString(R.string.please_select_));
                }
            }
        }
    }

    /**
     * Click dispatcher keyed on view id. It overrides nothing, so whatever wires the views' clicks
     * must call it.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel finishes the whole host activity, not just this fragment.
                mContext.finish();
                break;
            case R.id.tv_release:
                release();
                break;
            case R.id.tv_customer_name:
                // Each popup and picker is built on first use and then reused, so its listener and
                // option list are set only once.
                if (mSelectCustomerPopup == null) {
                    mSelectCustomerPopup = new CustomerPopup(mContext);
                    mSelectCustomerPopup.setOnItemClickListener(new AddEditContractOrderCustomerSelectListener(this));
                }
                mSelectCustomerPopup.showBelow(mContentTopLine);
                break;
            case R.id.tv_importance:
                if (mImportancePV == null) {
                    ArrayList<String> options1Items = new ArrayList<>();
                    // Index 0 is a placeholder entry; release treats the select placeholder text
                    // as no importance.
                    options1Items.add("请选择");
                    options1Items.add("非常重要");
                    options1Items.add("重要");
                    options1Items.add("普通");
                    AddEditContractOrderImportanceListener importanceListener = new AddEditContractOrderImportanceListener(this, options1Items);
                    PickerOptions pickerOptions = new PickerOptions(1);
                    pickerOptions.context = mContext;
                    pickerOptions.optionsSelectListener = importanceListener;
                    mImportancePV = new OptionsPickerView<>(pickerOptions);
                    mImportancePV.setPicker(options1Items, null, null);
                }
                mImportancePV.show();
                break;
            case R.id.tv_contract_status:
                if (mContractStatusPV == null) {
                    ArrayList<String> options1Items = new ArrayList<>();
                    options1Items.add("签约");
                    options1Items.add("执行中");
                    options1Items.add("完毕");
                    options1Items.add("终止");
                    AddEditContractOrderContractStatusListener statusListener = new AddEditContractOrderContractStatusListener(this, options1Items);
                    PickerOptions pickerOptions = new PickerOptions(1);
                    pickerOptions.context = mContext;
                    pickerOptions.optionsSelectListener = statusListener;
                    mContractStatusPV = new OptionsPickerView<>(pickerOptions);
                    mContractStatusPV.setPicker(options1Items, null, null);
                }
                mContractStatusPV.show();
                break;
            case R.id.tv_signing_date:
                if (mSigningDatePV == null) {
                    AddEditContractOrderDateListener dateListener = new AddEditContractOrderDateListener(this);
                    // The signing and expiry dates have separate pickers with different listeners.
                    PickerOptions pickerOptions = new PickerOptions(2);
                    pickerOptions.context = mContext;
                    pickerOptions.timeSelectListener = dateListener;
                    mSigningDatePV = new TimePickerView(pickerOptions);
                }
                mSigningDatePV.show();
                break;
            case R.id.tv_expiry_date:
                if (mExpiryDatePV == null) {
                    ExpiryDateListener dateListener = new ExpiryDateListener(this);
                    PickerOptions pickerOptions = new PickerOptions(2);
                    pickerOptions.context = mContext;
                    pickerOptions.timeSelectListener = dateListener;
                    mExpiryDatePV = new TimePickerView(pickerOptions);
                }
                mExpiryDatePV.show();
                break;
            case R.id.tv_related_opportunity:
                // Opportunities and contacts are looked up for a customer, so a customer must be
                // chosen first.
                if (TextUtils.isEmpty(mCustomerId)) {
                    AppUtils.showToast("请先选择客户");
                    return;
                }
                if (mSelectOpportunityPopup == null) {
                    // The customer id is captured when the popup is first built, and later clicks
                    // reuse that popup unchanged.
                    mSelectOpportunityPopup = new OpportunitySelectPopup(mContext, mCustomerId);
                    mSelectOpportunityPopup.setOnItemClickListener(new AddEditContractOrderListener(this));
                }
                mSelectOpportunityPopup.showAtAnchor(mContentTopLine);
                break;
            case R.id.tv_contact:
                if (TextUtils.isEmpty(mCustomerId)) {
                    AppUtils.showToast("请先选择客户");
                    return;
                }
                if (mSelectContactPopup == null) {
                    // As with the opportunity popup, the customer id current at first creation is
                    // the one kept.
                    mSelectContactPopup = new ContactPopup(mContext, mCustomerId);
                    mSelectContactPopup.setOnItemClickListener(new AddEditContractOrderContactSelectListener(this));
                }
                mSelectContactPopup.showBelow(mContentTopLine);
                break;
            case R.id.tv_add_product:
                // createProductView repeats this five-row check, so a row can never be added past
                // the cap from either path.
                if (mLlProductContainer.getChildCount() >= 5) {
                    AppUtils.showToast("仅支持最多添加5个商品");
                    return;
                }
                createProductView(null);
                break;
            case R.id.tv_participant:
                Intent intent = new Intent(mContext, AddMemberActivity.class);
                // Passes the current selection to the member screen. The cast holds because the
                // field is given an ArrayList at declaration and is not reassigned here.
                intent.putExtra("SELECT_PARTICIPANT", (Serializable) mParticipants);
                // Request code 1 is the value onActivityResult matches on.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Falls back to the hosting activity when the no-arg constructor left the context null.
        if (mContext == null) {
            mContext = (AddEditCustomerDataActivity) getActivity();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_add_edit_contract_order, null);
        // The Unbinder is kept so onDestroyView can release the binding; it is set only here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having run, because that is where unbinder is assigned.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The sources are applied in order and later ones win. First the customer bean, then the
        // order being edited, then a sales opportunity, which also locks contact and opportunity.
        // Without an opportunity, a non-null "contactId" param replaces mContactId, even in
        // edit mode.
        CustomerSearchBean.ListBean customerBean = (CustomerSearchBean.ListBean) mParams.get("customerBean");
        // A customer passed in fills and locks the customer field and sets the customer id.
        if (customerBean != null) {
            mTvCustomerName.setEnabled(false);
            mTvCustomerName.setText(customerBean.getCustomerName());
            mCustomerId = customerBean.getCustomerId();
        }
        // Stored in a field so release can tell edit mode from add mode.
        mOrderDetailBean = (ContractOrderDetailBean) mParams.get("contractOrderDetailBean");
        if (mOrderDetailBean != null) {
            if (!TextUtils.isEmpty(mOrderDetailBean.getSaleNo())) {
                mEtContractNumber.setText(mOrderDetailBean.getSaleNo());
            }
            if (!TextUtils.isEmpty(mOrderDetailBean.getSaleName())) {
                mEtContractName.setText(mOrderDetailBean.getSaleName());
            }
            if (!TextUtils.isEmpty(mOrderDetailBean.getCustomerName())) {
                mTvCustomerName.setEnabled(false);
                mTvCustomerName.setText(mOrderDetailBean.getCustomerName());
                mCustomerId = mOrderDetailBean.getCustomerId();
            }
            if (!TextUtils.isEmpty(mOrderDetailBean.getContactsName())) {
                mTvContact.setText(mOrderDetailBean.getContactsName());
                mContactId = mOrderDetailBean.getContactsId();
            }
            if (!TextUtils.isEmpty(mOrderDetailBean.getOpportunityName())) {
                mTvRelatedOpportunity.setText(mOrderDetailBean.getOpportunityName());
            }
            if (!TextUtils.isEmpty(mOrderDetailBean.getOpportunityId())) {
                mOpportunityId = mOrderDetailBean.getOpportunityId();
            }
            if (!TextUtils.isEmpty(mOrderDetailBean.getProgress())) {
                mTvContractStatus.setText(mOrderDetailBean.getProgress());
            }
            if (!TextUtils.isEmpty(mOrderDetailBean.getSaleSignedUser())) {
                mEtSignatory.setText(mOrderDetailBean.getSaleSignedUser());
            }
            if (!TextUtils.isEmpty(mOrderDetailBean.getSaleTime())) {
                mTvSigningDate.setText(mOrderDetailBean.getSaleTime());
            }
            if (!TextUtils.isEmpty(mOrderDetailBean.getExpireTime())) {
                mTvExpiryDate.setText(mOrderDetailBean.getExpireTime());
            }
            if (!TextUtils.isEmpty(mOrderDetailBean.getImportant())) {
                mTvImportance.setText(mOrderDetailBean.getImportant());
            }
            // Only entries with both a user name and an id are kept. Their names go into the hint,
            // not the text, and with none kept the hint falls back to the input placeholder.
            if (mOrderDetailBean.getParticipants() != null) {
                List<ParticipantBean> participants = mOrderDetailBean.getParticipants();
                StringBuilder sBuilder = new StringBuilder();
                mParticipants.clear();
                for (int i = 0; i < participants.size(); ++i) {
                    ParticipantBean participantBean = participants.get(i);
                    if (participantBean.getUserName() != null && participantBean.getUserId() != null) {
                        FindCompanyUserBean participant = new FindCompanyUserBean();
                        participant.setName(participantBean.getUserName());
                        participant.setUserId(participantBean.getUserId());
                        // A separator is added before every kept entry except the first, so
                        // skipped entries leave no stray commas.
                        if (!mParticipants.isEmpty()) {
                            sBuilder.append(",");
                        }
                        sBuilder.append(participantBean.getUserName());
                        mParticipants.add(participant);
                    }
                }
                if (TextUtils.isEmpty(sBuilder.toString())) {
                    sBuilder.append(getString(R.string.input));
                }
                mTvParticipant.setHint(sBuilder.toString());
            }
            // String.valueOf never returns an empty string, so this check always passes and the
            // amount field is always set.
            if (!TextUtils.isEmpty(String.valueOf(mOrderDetailBean.getTotalAmount()))) {
                mEtContractAmount.setText(String.valueOf(mOrderDetailBean.getTotalAmount()));
            }
            // Rows are made through createProductView, so the five-row cap also applies to loaded
            // goods.
            if (mOrderDetailBean.getGoodList() != null) {
                List<ContractOrderDetailBean.goodListBean> goodList = mOrderDetailBean.getGoodList();
                for (int i = 0; i < goodList.size(); ++i) {
                    createProductView(goodList.get(i));
                }
            }
        }
        SalesOpportunityDetailBean salesOpportunityBean = (SalesOpportunityDetailBean) mParams.get("salesOpportunityDetailBean");
        // An opportunity overrides the customer, contact and opportunity set above and disables
        // all three fields.
        if (salesOpportunityBean != null) {
            mTvCustomerName.setEnabled(false);
            mTvCustomerName.setText(salesOpportunityBean.getCustomerName());
            mCustomerId = salesOpportunityBean.getCustomerId();
            mTvContact.setEnabled(false);
            mTvContact.setText(salesOpportunityBean.getContactsName());
            mContactId = salesOpportunityBean.getContactsId();
            mTvRelatedOpportunity.setEnabled(false);
            mTvRelatedOpportunity.setText(salesOpportunityBean.getOpportunityName());
            mOpportunityId = salesOpportunityBean.getOpportunityId();
        } else {
            mContactName = (String) mParams.get("contactName");
            if (mParams.get("contactId") != null) {
                mContactId = (String) mParams.get("contactId");
            }
            if (!TextUtils.isEmpty(mContactName)) {
                mTvContact.setText(mContactName);
            }
        }
    }

    /**
     * Inner presenter bound to this fragment instance. Each method adds user parameters through a
     * helper and subscribes an API call to an observer.
     */
    public class ContractOrderPresenter extends BasePresenter {
        public final AddEditContractOrderFragment fragment = AddEditContractOrderFragment.this;

        public void addOrder(Map<String, String> params) {
            params = StringUtils.buildMap(params, "userId", params);
            // Adding reports to ContractOrderSaveObserver, and it is given the host activity along
            // with this presenter.
            subscribe(apiService.addContractOrder(params), new ContractOrderSaveObserver(this, AddEditContractOrderFragment.this.mContext));
        }

        public void updateOrder(Map<String, String> params) {
            params = ApiParams.buildUserParams(params);
            // Updating reports to ContractOrderCommitObserver, which also gets the host activity,
            // so add and edit have separate result handling.
            subscribe(apiService.updateContractOrder(params), new ContractOrderCommitObserver(this, AddEditContractOrderFragment.this.mContext));
        }

        public void updateParticipants(Map<String, String> params) {
            params = ApiParams.buildUserParams(params);
            // Participant updates report to a generic subscriber that is given only this
            // presenter.
            subscribe(apiService.updateContractOrderParticipant(params), new BaseBeanSubscriber(this));
        }

    }

}
