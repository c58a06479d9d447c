/*
 * Shows a form for creating or editing a sales opportunity inside AddEditCustomerDataActivity,
 * prefilled either from a customer and contact passed in a parameter map or from an existing
 * opportunity's detail bean. onCreateView inflates and binds the layout, onViewCreated fills the
 * fields, and onClick opens popups, pickers or the member screen, whose listeners and results
 * write back into the public fields. mCustomerId, mContactId and mParticipants carry the chosen
 * ids between these steps. release checks the inputs, packs them with the product rows in
 * mLlProductContainer into a parameter map, and hands it to the inner presenter: add when there is
 * no detail bean, update plus a participant update when there is one.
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

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import app.presenter.BasePresenter;
import app.ui.listener2.CustomerSelectListener;
import app.ui.listener2.ContactSelectListener;
import app.ui.listener2.ImportanceSelectListener;
import app.ui.listener2.DateSelectListener;
import app.ui.listener2.CreateProductClickListener;
import app.ui.listener2.ScrollToBottomRunnable;
import app.ui.listener2.SalesOpportunitySubscriber;
import app.ui.listener2.SalesOpportunitySaveSubscriber;
import app.ui.listener2.SalesOpportunityPresenterSubscriber;
import app.ui.listener2.ProgressSelectListener;
import app.ui.listener2.RemoveProductClickListener;
import app.ui.popup2.ContactPopup;
import app.ui.popup2.CustomerPopup;
import app.util.ApiParams;
import app.util.StringUtils;
import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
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
 * 添加编辑销售商机
 */
@SuppressLint("ValidFragment")
public class AddEditSalesOpportunityFragment extends Fragment {
    /**
     * Host activity, used as context for inflation, popups and pickers, and finished on cancel;
     * null after the no-argument constructor until onCreateView takes it from getActivity.
     */
    public AddEditCustomerDataActivity mContext;

    /**
     * Set by ButterKnife.bind in onCreateView, so they are null until the view exists.
     */
    public EditText mEtOpportunity;
    public TextView mTvCustomerName;
    public TextView mTvContact;
    public TextView mTvProgress;
    public TextView mTvTransactionDate;
    public EditText mEtTransactionAmount;
    public TextView mTvImportance;
    public EditText mEtCompetitor;
    public TextView mTvParticipant;
    public TextView mTvAddProduct;
    public MyScrollView mSvContent;
    public LinearLayout mLlProductContainer;
    public View mContentTopLine;

    // Key:客户名称ID
    public String mCustomerId = "";
    // Key:联系人ID
    public String mContactId = "";
    /**
     * Current participant selection: rebuilt from the detail bean in onViewCreated and from the
     * member screen result, sent to that screen as the SELECT_PARTICIPANT extra, and joined into
     * user ids by release.
     */
    public List<FindCompanyUserBean> mParticipants = new ArrayList<>();

    /**
     * Set only by the map constructor; read for the customerBean, contactName and contactId
     * entries.
     */
    public Map<String, Object> mParams;
    /**
     * Popups and pickers are created on first tap and reused afterwards, so their option lists and
     * listeners are built once per fragment instance.
     */
    public CustomerPopup mSelectCustomerPopup;
    public ContactPopup mSelectContactPopup;
    public OptionsPickerView<String> mProgressPV;
    public OptionsPickerView<String> mImportancePV;
    public TimePickerView mTransactionDatePV;
    public Unbinder unbinder;
    /**
     * Customer from the customerBean entry of mParams; when present it prefills and locks the
     * customer field.
     */
    public CustomerSearchBean.ListBean mListBean;
    public SalesOpportunityPresenter mPresenter;
    /**
     * Non-null means edit mode: onViewCreated prefills from it and release calls update instead of
     * add.
     */
    public SalesOpportunityDetailBean mDetailBean;

    /**
     * Edit-mode constructor; mParams and mListBean stay null, so only the detail bean drives
     * prefilling.
     */
    public AddEditSalesOpportunityFragment(AddEditCustomerDataActivity mContext, SalesOpportunityDetailBean mDetailBean) {
        this.mPresenter = new SalesOpportunityPresenter();
        this.mContext = mContext;
        this.mDetailBean = mDetailBean;
    }

    /**
     * Add-mode constructor. params must be non-null because customerBean is read from it at once;
     * a missing entry leaves mListBean null, while an entry of another type throws
     * ClassCastException.
     */
    public AddEditSalesOpportunityFragment(AddEditCustomerDataActivity mContext, Map<String, Object> params) {
        this.mPresenter = new SalesOpportunityPresenter();
        this.mContext = mContext;
        this.mParams = params;
        mListBean = (CustomerSearchBean.ListBean) mParams.get("customerBean");
    }

    /**
     * No-argument form needed for system re-creation; with a null context and null detail bean the
     * form opens in add mode and onCreateView falls back to getActivity.
     */
    public AddEditSalesOpportunityFragment() {
        this(null, (SalesOpportunityDetailBean) null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The attached activity must be an AddEditCustomerDataActivity, or this cast throws
        // ClassCastException.
        if (mContext == null) {
            mContext = (AddEditCustomerDataActivity) getActivity();
        }
        // Inflated with a null parent, so the root's layout params are not resolved against
        // container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_add_edit_opportunity, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding created in onCreateView, which always runs before this.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A customer passed in the map is shown and disabled so it cannot be changed, and its id
        // is kept for release and the contact popup.
        if (mListBean != null) {
            mTvCustomerName.setEnabled(false);
            mTvCustomerName.setText(mListBean.getCustomerName());
            mCustomerId = mListBean.getCustomerId();
        }
        // The contact is prefilled only when both contactName and contactId are present; a name
        // without an id would leave mContactId empty.
        if (mParams != null) {
            String contactName = (String) mParams.get("contactName");
            String contactId = (String) mParams.get("contactId");
            if (contactName != null && contactId != null) {
                mTvContact.setText(contactName);
                mContactId = contactId;
            }
        }

        // Applied after the map values, so in edit mode the bean's customer and, when non-empty,
        // its contact override anything from params. Each optional field is set only when the
        // bean's value is non-empty, leaving the layout default otherwise.
        if (mDetailBean != null) {
            mTvCustomerName.setEnabled(false);
            mTvCustomerName.setText(mDetailBean.getCustomerName());
            mCustomerId = mDetailBean.getCustomerId();

            if (!TextUtils.isEmpty(mDetailBean.getOpportunityName())) {
                mEtOpportunity.setText(mDetailBean.getOpportunityName());
            }

            if (!TextUtils.isEmpty(mDetailBean.getContactsName())) {
                mTvContact.setText(mDetailBean.getContactsName());
                mContactId = mDetailBean.getContactsId();
            }

            if (!TextUtils.isEmpty(mDetailBean.getProgress())) {
                mTvProgress.setText(mDetailBean.getProgress());
            }

            if (!TextUtils.isEmpty(mDetailBean.getImportance())) {
                mTvImportance.setText(mDetailBean.getImportance());
            }

            if (!TextUtils.isEmpty(mDetailBean.getCompetitor())) {
                mEtCompetitor.setText(mDetailBean.getCompetitor());
            }

            // Participants missing a name or id are skipped. For users A and B the hint becomes
            // "A,B"; when none remain, the input string resource is used. The result is written to
            // the hint, not the text.
            if (mDetailBean.getParticipants() != null) {
                List<ParticipantBean> participant = mDetailBean.getParticipants();
                mParticipants.clear();
                StringBuilder participantBuffer = new StringBuilder();
                for (int i = 0; i < participant.size(); i++) {
                    ParticipantBean bean = participant.get(i);
                    if (bean.getUserName() == null || bean.getUserId() == null) {
                        continue;
                    }
                    FindCompanyUserBean participantBean = new FindCompanyUserBean();
                    participantBean.setName(bean.getUserName());
                    participantBean.setUserId(bean.getUserId());
                    mParticipants.add(participantBean);
                    if (participantBuffer.length() > 0) {
                        participantBuffer.append(",");
                    }
                    participantBuffer.append(bean.getUserName());
                }
                if (TextUtils.isEmpty(participantBuffer.toString())) {
                    participantBuffer.append(getString(R.string.input));
                }
                mTvParticipant.setHint(participantBuffer.toString());
            }

            if (!TextUtils.isEmpty(mDetailBean.getClosingTime())) {
                mTvTransactionDate.setText(mDetailBean.getClosingTime());
            }

            if (!TextUtils.isEmpty(mDetailBean.getTransactionAmount())) {
                mEtTransactionAmount.setText(mDetailBean.getTransactionAmount());
            }

            // Each saved product is added as a row through createProductView, so its five-row
            // limit also applies here and any products past the fifth are dropped with a toast.
            List<SalesOpportunityDetailBean.goodListBean> goodEntityList = mDetailBean.getGoodList();
            for (int i = 0; i < goodEntityList.size(); i++) {
                createProductView(goodEntityList.get(i));
            }

        }
    }

    /**
     * Dispatches taps by view id; an id not listed here is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_customer_name:
                if (mSelectCustomerPopup == null) {
                    mSelectCustomerPopup = new CustomerPopup(mContext);
                    mSelectCustomerPopup.setOnItemClickListener(new CustomerSelectListener(this));
                }
                mSelectCustomerPopup.showBelow(mContentTopLine);
                break;

            case R.id.tv_add_product:
                createProductView(null);
                break;

            // Contacts are looked up per customer, so a customer must be chosen first. The popup
            // is built with the customer id current at its first creation and then reused.
            case R.id.tv_contact:
                if (TextUtils.isEmpty(mCustomerId)) {
                    AppUtils.showToast("请先选择客户");
                    return;
                }
                if (mSelectContactPopup == null) {
                    mSelectContactPopup = new ContactPopup(mContext, mCustomerId);
                    mSelectContactPopup.setOnItemClickListener(new ContactSelectListener(this));
                }
                mSelectContactPopup.showBelow(mContentTopLine);
                break;

            // The listener gets the same list instance the picker displays, so a selected index
            // can be turned back into its label.
            case R.id.tv_progress:
                if (mProgressPV == null) {
                    ArrayList<String> progressOptionsItems = new ArrayList<>();
                    progressOptionsItems.add("洽谈");
                    progressOptionsItems.add("方案/报价");
                    progressOptionsItems.add("招投标");
                    progressOptionsItems.add("赢单/合同");
                    progressOptionsItems.add("输单");
                    ProgressSelectListener progressListener = new ProgressSelectListener(this, progressOptionsItems);
                    // 类型1：选项选择器
                    PickerOptions progressOptions = new PickerOptions(1);
                    progressOptions.context = mContext;
                    progressOptions.optionsSelectListener = progressListener;
                    mProgressPV = new OptionsPickerView<>(progressOptions);
                    mProgressPV.setPicker(progressOptionsItems, null, null);
                }
                mProgressPV.show();
                break;

            // A time picker (type 2) whose DateSelectListener receives the chosen date.
            case R.id.tv_transaction_date:
                if (mTransactionDatePV == null) {
                    DateSelectListener dateListener = new DateSelectListener(this);
                    // 类型2：时间选择器
                    PickerOptions dateOptions = new PickerOptions(2);
                    dateOptions.context = mContext;
                    dateOptions.timeSelectListener = dateListener;
                    mTransactionDatePV = new TimePickerView(dateOptions);
                }
                mTransactionDatePV.show();
                break;

            // The first entry is a placeholder; release drops importance when the text is empty or
            // equals the please_select_ string resource.
            case R.id.tv_importance:
                if (mImportancePV == null) {
                    ArrayList<String> progressOptionsItems = new ArrayList<>();
                    progressOptionsItems.add("请选择");
                    progressOptionsItems.add("非常重要");
                    progressOptionsItems.add("重要");
                    progressOptionsItems.add("普通");
                    ImportanceSelectListener importanceListener = new ImportanceSelectListener(this, progressOptionsItems);
                    // 类型1：选项选择器
                    PickerOptions importanceOptions = new PickerOptions(1);
                    importanceOptions.context = mContext;
                    importanceOptions.optionsSelectListener = importanceListener;
                    mImportancePV = new OptionsPickerView<>(importanceOptions);
                    mImportancePV.setPicker(progressOptionsItems, null, null);
                }
                mImportancePV.show();
                break;

            // Sends the current selection to AddMemberActivity; its answer arrives in
            // onActivityResult under request code 1.
            case R.id.tv_participant:
                Intent intent = new Intent(mContext, AddMemberActivity.class);
                intent.putExtra("SELECT_PARTICIPANT", (Serializable) mParticipants);
                startActivityForResult(intent, 1);
                break;

            case R.id.tv_release:
                release();
                break;

            // Cancel finishes the whole host activity, not only this fragment.
            case R.id.tv_cancel:
                mContext.finish();
                break;
        }
    }

    /**
     * 创建添商品View
     */
    public final void createProductView(SalesOpportunityDetailBean.goodListBean bean) {
        if (mLlProductContainer.getChildCount() >= 5) {
            AppUtils.showToast("仅支持最多添加5个商品");
            return;
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.opportunity_product_view, null);
        view.findViewById(R.id.tv_add_product).setOnClickListener(new CreateProductClickListener(this));
        view.findViewById(R.id.tv_del_product).setOnClickListener(new RemoveProductClickListener(this, view));


        // A null bean builds an empty row for a new product; otherwise the row is filled from the
        // saved product, with the count converted to text.
        if (bean != null) {
            EditText etProduct = (EditText) view.findViewById(R.id.et_product);
            EditText etUnitPrice = (EditText) view.findViewById(R.id.et_unit_price);
            EditText etQuantity = (EditText) view.findViewById(R.id.et_quantity);

            etProduct.setText(bean.getGoodName());
            etUnitPrice.setText(bean.getPrice());
            etQuantity.setText(String.valueOf(bean.getCount()));
        }

        mLlProductContainer.addView(view);

        // The scroll runnable is posted 100 ms later on the current thread's looper instead of
        // running now, after the new row has been added.
        new Handler().postDelayed(new ScrollToBottomRunnable(this), 100);
    }

    /**
     * 发布销售商机
     */
    private void release() {
        String opportunityNamedefault = getString(R.string.input);
        String remind = getString(R.string.please_select_);
        String opportunityName = mEtOpportunity.getText().toString();
        if (TextUtils.isEmpty(opportunityName)) {
            AppUtils.showToast(opportunityNamedefault + "商机");
            return;
        }
        String customerName = mTvCustomerName.getText().toString();
        if (TextUtils.isEmpty(customerName)) {
            AppUtils.showToast(opportunityNamedefault + "客户名称");
            return;
        }
        String contact = mTvContact.getText().toString();
        if (TextUtils.isEmpty(contact)) {
            AppUtils.showToast(opportunityNamedefault + "联系人");
            return;
        }
        String progress = mTvProgress.getText().toString();
        if (TextUtils.isEmpty(progress)) {
            AppUtils.showToast(remind + "进度");
            return;
        }
        String closingTime = mTvTransactionDate.getText().toString();
        if (TextUtils.isEmpty(closingTime)) {
            AppUtils.showToast(remind + "成交日期");
            return;
        }
        String transactionAmount = mEtTransactionAmount.getText().toString();
        if (TextUtils.isEmpty(transactionAmount)) {
            AppUtils.showToast(opportunityNamedefault + "成交金额");
            return;
        }
        String importance = mTvImportance.getText().toString();
        // Importance is sent as an empty string both when blank and when it still shows the
        // please_select_ text.
        if (TextUtils.isEmpty(importance) || TextUtils.equals(importance, remind)) {
            importance = "";
        }
        String competitor = mEtCompetitor.getText().toString();

        // Participant user ids joined with commas, e.g. ids u1 and u2 give "u1,u2"; an empty
        // selection gives an empty string.
        StringBuilder participantBuffer = new StringBuilder();
        for (int i = 0; i < mParticipants.size(); i++) {
            participantBuffer.append(mParticipants.get(i).getUserId());
            if (i < mParticipants.size() - 1) {
                participantBuffer.append(",");
            }
        }


        // Every row becomes a map of goodName, count and price holding the raw text, with no
        // number checks; when there are no rows goodsListJsonStr stays "[]".
        List<Map<String, String>> productList = new ArrayList<>();
        for (int i = 0; i < mLlProductContainer.getChildCount(); i++) {
            View view = mLlProductContainer.getChildAt(i);
            view.findViewById(R.id.et_product);
            EditText etProduct = (EditText) view.findViewById(R.id.et_product);
            EditText etUnitPrice = (EditText) view.findViewById(R.id.et_unit_price);
            EditText etQuantity = (EditText) view.findViewById(R.id.et_quantity);

            Map<String, String> itemProduct = new HashMap<>();
            String product = etProduct.getText().toString();
            String unitPrice = etUnitPrice.getText().toString();
            String quantity = etQuantity.getText().toString();

            itemProduct.put("goodName", product);
            itemProduct.put("count", quantity);
            itemProduct.put("price", unitPrice);

            productList.add(itemProduct);
        }

        String goodsListJsonStr = "[]";
        if (productList.size() > 0)
            goodsListJsonStr = ApiParams.gson.toJson(productList);

        // Customer and contact are sent both as ids and as display names; the currency is a fixed
        // string.
        Map<String, String> params = StringUtils.mapOf(
                "opportunityName", opportunityName,
                "closingTime", closingTime
        );
        params.put("competitor", competitor);
        params.put("importance", importance);
        params.put("transactionAmount", transactionAmount);
        params.put("customerId", mCustomerId);
        params.put("contactsId", mContactId);
        params.put("progress", progress);
        params.put("currency", "人民币");//币种
        params.put("goodsListJsonStr", goodsListJsonStr);
        params.put("contactsName", contact);
        params.put("customerName", customerName);

        params.put("toUserIds", participantBuffer.toString());
        // Edit mode adds opportunityId and calls update, then, when participants exist, issues a
        // separate participant update with the same comma-joined ids; the two requests are sent
        // independently. Add mode sends only add.
        if (mDetailBean != null) {
            params.put("opportunityId", mDetailBean.getOpportunityId());
            mPresenter.update(params);
            if (mParticipants != null && mParticipants.size() > 0)
                updateParticipant(mDetailBean.getOpportunityId(), participantBuffer.toString());
        } else {
            mPresenter.add(params);
        }

    }

    /**
     * Sends the opportunity id under the plural key opportunityIds together with toUserIds.
     */
    private void updateParticipant(String opportunityId, String userIds) {
        Map<String, String> params = StringUtils.mapOf(
                "opportunityIds", opportunityId,
                "toUserIds", userIds
        );
        mPresenter.updateParticipants(params);
    }

    /**
     * 选择参与人返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == 1) {
            List<FindCompanyUserBean> selectParticipante = (List<FindCompanyUserBean>) data.getSerializableExtra("SELECT_PARTICIPANT");
            StringBuilder participantBuffer = new StringBuilder();
            mParticipants.clear();
            if (selectParticipante != null) {
                for (int i = 0; i < selectParticipante.size(); i++) {
                    FindCompanyUserBean bean = selectParticipante.get(i);
                    mParticipants.add(bean);
                    participantBuffer.append(bean.getName());
                    if (i < selectParticipante.size() - 1) {
                        participantBuffer.append(",");
                    }
                }
                mTvParticipant.setText(participantBuffer.toString());
            } else {
                mTvParticipant.setText(getString(R.string.please_select_));
            }
        }
    }
    /**
     * Inner class so it can reach the fragment's mContext. Each method adds user fields through
     * ApiParams.buildUserParams, then subscribes the matching api call with its own subscriber:
     * add and update pass mContext, the participant update does not.
     */
    public class SalesOpportunityPresenter extends BasePresenter {
        /**
         * Exposes the outer fragment to subscribers that are given this presenter.
         */
        public final AddEditSalesOpportunityFragment fragment = AddEditSalesOpportunityFragment.this;
        public void add(Map<String, String> params) {
            Map<String, String> fields = ApiParams.buildUserParams(params);
            subscribe(apiService.addOpportunity(fields), new SalesOpportunitySubscriber(this, mContext));
        }

        public void update(Map<String, String> params) {
            Map<String, String> fields = ApiParams.buildUserParams(params);
            subscribe(apiService.updateOpportunity(fields), new SalesOpportunitySaveSubscriber(this, mContext));
        }


        public void updateParticipants(Map<String, String> params) {
            Map<String, String> fields = ApiParams.buildUserParams(params);
            subscribe(apiService.updateSalesOpportunityParticipant(fields), new SalesOpportunityPresenterSubscriber(this));
        }
    }
}
