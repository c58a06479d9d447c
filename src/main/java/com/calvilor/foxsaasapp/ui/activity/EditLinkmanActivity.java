/*
 * Edits one contact record, either creating a new one or changing an existing one, depending on
 * the intent action. In edit mode the form is filled from the passed LinkmanDetailBean. In add
 * mode it is filled from values kept under the EDITLINKMANACTIVITY_* keys through AppUtils, after
 * any customer passed in the intent is applied. Extra phone and mobile rows are inflated into two
 * LinearLayouts. getAllValue collects the fields and those rows into the m* fields, and onClick
 * turns them into a parameter map for the presenter. Company and participant pickers report back
 * through onActivityResult. editCompany posts a refresh event, clears the kept values and either
 * finishes or offers a dialog.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.EditLinkmanPresenter;
import app.ui.listener.EditLinkmanFinishListener;
import app.ui.listener.LinkmanCompanyEditClickListener;
import app.ui.listener.MobileItemRemoveListener;
import app.ui.listener.NewMobileRemoveListener;
import app.ui.listener.PhoneItemRemoveListener;
import app.ui.listener.RemoveLinkmanPhoneListener;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.AddLinkmanBean;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.FindContactsShareEmployeeBean;
import com.calvilor.foxsaasapp.model.FindRecentCustomerByNameBean;
import com.calvilor.foxsaasapp.model.LinkmanDetailBean;
import com.calvilor.foxsaasapp.model.MyCustomerDetailBean;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.calvilor.foxsaasapp.ui.view.WhiteToolBar;
import com.calvilor.foxsaasapp.ui.view.dialog.CenterDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditLinkmanActivity extends BaseActivity {
    /**
     * Request codes passed to startActivityForResult: the company picker uses SELECT_COMPANY and
     * both participant screens use MANAGE_MEMBERS.
     */
    public static final int SELECT_COMPANY = 1;
    public static final int MANAGE_MEMBERS = 2;
    /**
     * Sent as the "SOURCE" extra to the participant screens.
     */
    public static final String SOURCE = "EDITLINKMANACTIVITY";
    /**
     * Intent action values; initView treats only EDIT as edit mode, and every other action,
     * including null, as add mode.
     */
    public static final String ADD = "EditLinkmanActivity_ADD";
    public static final String EDIT = "EditLinkmanActivity_EDIT";
    /**
     * This key and the ones below it name the kept form values read by initView and written by
     * saveAllValue and clearAllValue; PHONES, MOBILES and EMPLOYEEIDS hold a list in
     * Arrays.toString form such as "[a, b]".
     */
    public static final String NAME = "EDITLINKMANACTIVITY_NAME";
    public static final String COMPANY = "EDITLINKMANACTIVITY_COMPANY";
    public static final String CUSTOMERID = "EDITLINKMANACTIVITY_CUSTOMERID";
    public static final String CUSTOMERSEARCHKEY = "EDITLINKMANACTIVITY_CUSTOMERSEARCHKEY";
    public static final String DEPARTMENT = "EDITLINKMANACTIVITY_DEPARTMENT";
    public static final String POSITION = "EDITLINKMANACTIVITY_POSITION";
    public static final String MOBILE = "EDITLINKMANACTIVITY_MOBILE";
    public static final String PHONE = "EDITLINKMANACTIVITY_PHONE";
    public static final String REMARK = "EDITLINKMANACTIVITY_REMARK";
    public static final String PARTICIPATE = "EDITLINKMANACTIVITY_PARTICIPATE";
    public static final String EMAIL = "EDITLINKMANACTIVITY_EMAIL";
    public static final String WECHAT = "EDITLINKMANACTIVITY_WECHAT";
    public static final String QQ = "EDITLINKMANACTIVITY_QQ";
    public static final String PHONES = "EDITLINKMANACTIVITY_PHONES";
    public static final String MOBILES = "EDITLINKMANACTIVITY_MOBILES";
    public static final String EMPLOYEEIDS = "EDITLINKMANACTIVITY_EMPLOYEEIDS";
    public static final String ISUPDATESHARE = "EDITLINKMANACTIVITY_ISUPDATESHARE";
    public EditLinkmanActivity mActivity = this;
    /**
     * Built during field initialisation with this activity, so the presenter exists before
     * initView runs.
     */
    public EditLinkmanPresenter mPresenter = new EditLinkmanPresenter(mActivity);
    public String mAction;
    /**
     * Set only in edit mode, from the LINKMAN_DETAIL extra; stays null in add mode, so editCompany
     * returns a null detail then.
     */
    public LinkmanDetailBean mLinkmanDetailBean;
    /**
     * Extra key used both for the incoming detail and for the detail returned in editCompany's
     * result intent.
     */
    public static final String LINKMAN_DETAIL = "LINKMAN_DETAIL";
    public static final String LINKMAN_COMPANY = "LINKMAN_COMPANY";

    public String mName = "";
    public String mCustomerId = "";
    /**
     * Starts as the "required" placeholder text; onClick treats a company equal to that text as
     * "no company chosen".
     */
    public String mCompany = MyApplication.mContext.getString(R.string.required);
    public String mDepartment = "";
    public String mPosition = "";
    public String mMobile = "";
    public String mPhone = "";
    public String mRemark = "";
    /**
     * Placeholder shown while no participant is selected; onActivityResult falls back to the same
     * text when the selection becomes empty.
     */
    public String mParticipate = MyApplication.mContext.getString(R.string.participant_authority);
    public String mEmail = "";
    public String mWeChat = "";
    public String mQQ = "";
    /**
     * True when the participant selection differs from the one the screen started with; sent to
     * the server as "isUpdateShare".
     */
    public boolean mIsUpdateShare;

    /**
     * After getAllValue, element 0 is the main field's number when that field is non-empty,
     * followed by the non-empty extra rows in on-screen order.
     */
    public List<String> mPhones = new ArrayList<>();
    public List<String> mMobiles = new ArrayList<>();
    /**
     * User ids of the current participants, joined with "," into the "toUserIds" parameter on
     * submit.
     */
    public List<String> mEmployeeIds = new ArrayList<>();
    /**
     * Baseline that AppUtils.isSameList compares a new selection against to decide mIsUpdateShare;
     * replaced by each new selection.
     */
    public List<FindContactsShareEmployeeBean> mParticipants = new ArrayList<>();
    public List<LinkmanDetailBean.DetailBean.ContactsShareListBean> mShareListBeans = new ArrayList<>();

    public LinkmanDetailBean.DetailBean mDetailBean;
    /**
     * Company text sent as "customerSearchKey"; in edit mode it is the existing customer name.
     */
    public String mCustomerSearchKey = "";

    public WhiteToolBar mToolbar;
    public RelativeLayout mSelect_company;
    public EditText mEtName, mEtDepartment, mEtPosition, mEtMobile, mEtPhone, mEtRemark, mEtEmail, mEtWeChat, mEtQQ;
    public TextView mTvParticipate, mEtCompany;
    public LinearLayout mLlSearch;
    public RelativeLayout mToolbarLeft;
    public LinearLayout mLlAddPhone;
    public LinearLayout mLlAddMobile;

    @Override
    public Object getLayout() {
        return R.layout.activity_edit_linkman;
    }

    /**
     * Chooses the data source from the intent action, fills the m* fields, then pushes them to the
     * views with setAllValue. Edit mode reads the detail bean. Add mode reads the kept values,
     * with customer data from the intent taking priority.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        com.jaeger.library.StatusBarUtil.setColor(this, 0xffffffff, 0);

        mAction = getIntent().getAction();
        if (mAction != null && mAction.equals(EDIT)) {
            mToolbar.setTitle(R.string.edit_contact);
            mLinkmanDetailBean = (LinkmanDetailBean) getIntent().getSerializableExtra(LINKMAN_DETAIL);
            mDetailBean = mLinkmanDetailBean.getDetail();
            mName = mDetailBean.getName();
            mCompany = mDetailBean.getCustomerName();
            // In edit mode the contact's customer cannot be changed, so the company row stops
            // reacting; the search area is hidden below for the same reason.
            mSelect_company.setClickable(false);
            mCustomerId = mDetailBean.getCustomerId();
            mCustomerSearchKey = mCompany;

            mDepartment = mDetailBean.getDepartment();
            mPosition = mDetailBean.getPosition();
            mMobile = mDetailBean.getMobile();
            mPhone = mDetailBean.getPhone();
            mRemark = mDetailBean.getRemark();
            // Builds the display text, the id list and mParticipants in one pass. For users A and
            // B it gives "A, B", ids [idA, idB] and two beans, which later serve as the isSameList
            // baseline.
            StringBuilder participates = new StringBuilder();
            List<LinkmanDetailBean.DetailBean.ContactsShareListBean> participantsList = mDetailBean.getContactsShareList();
            mEmployeeIds.clear();
            for (int i = 0; i < participantsList.size(); i++) {
                LinkmanDetailBean.DetailBean.ContactsShareListBean contactsShareListBean = participantsList.get(i);
                participates.append(contactsShareListBean.getUserName());
                mEmployeeIds.add(contactsShareListBean.getUserId());
                FindContactsShareEmployeeBean findContactsShareEmployeeBean = new FindContactsShareEmployeeBean();
                findContactsShareEmployeeBean.setUserName(contactsShareListBean.getUserName());
                findContactsShareEmployeeBean.setUserId(contactsShareListBean.getUserId());
                mParticipants.add(findContactsShareEmployeeBean);
                if (i < participantsList.size() - 1) {
                    participates.append(", ");
                }
            }
            // With no participants the placeholder from the field initialiser is kept instead of
            // an empty label.
            mParticipate = participates.toString().isEmpty() ? mParticipate : participates.toString();
            mShareListBeans = mDetailBean.getContactsShareList();
            mEmail = mDetailBean.getEmail();
            mWeChat = mDetailBean.getWechat();
            mQQ = mDetailBean.getQq();
            // A null list from the bean keeps the empty ArrayList, so later clear and add calls in
            // getAllValue always have a list to work on.
            mPhones = mDetailBean.getPhones() == null ? mPhones : mDetailBean.getPhones();
            mMobiles = mDetailBean.getMobiles() == null ? mMobiles : mDetailBean.getMobiles();
            mLlSearch.setVisibility(View.GONE);
        } else {
            mLlSearch.setVisibility(View.VISIBLE);
            mName = AppUtils.getValue(NAME);
            // Customer priority in add mode: a full COMPANY_DETAIL bean first, then the
            // CustomerName and CustomerId extras only when both are non-empty, and otherwise the
            // kept values.
            MyCustomerDetailBean companyDetail = (MyCustomerDetailBean) getIntent().getSerializableExtra("COMPANY_DETAIL");
            if (companyDetail != null) {
                mCompany = companyDetail.getDetail().getCustomerName();
                mCustomerId = companyDetail.getDetail().getCustomerId();
            } else {
                String customerName = getIntent().getStringExtra("CustomerName");
                String customerId = getIntent().getStringExtra("CustomerId");
                if (TextUtils.isEmpty(customerName) || TextUtils.isEmpty(customerId)) {
                    mCompany = AppUtils.getValue(COMPANY).isEmpty() ? mCompany : AppUtils.getValue(COMPANY);
                    // A kept company name without a kept customer id is dropped back to the
                    // placeholder, so a name is restored only together with its id.
                    if (AppUtils.getValue(CUSTOMERID).isEmpty()) {
                        mCompany = MyApplication.mContext.getString(R.string.required);
                    } else {
                        mCustomerId = AppUtils.getValue(CUSTOMERID);
                    }
                } else {
                    mCompany = customerName;
                    mCustomerId = customerId;
                }
            }

            mDepartment = AppUtils.getValue(DEPARTMENT);
            mPosition = AppUtils.getValue(POSITION);
            mMobile = AppUtils.getValue(MOBILE);
            mPhone = AppUtils.getValue(PHONE);
            mRemark = AppUtils.getValue(REMARK);
            // An empty kept value keeps the placeholder text.
            mParticipate = AppUtils.getValue(PARTICIPATE).isEmpty() ? mParticipate : AppUtils.getValue(PARTICIPATE);
            String employeeIds = AppUtils.getValue(EMPLOYEEIDS);
            if (!employeeIds.isEmpty()) {
                // Strips the brackets that Arrays.toString added and splits on ",". For example
                // "[u1, u2]" gives "u1" and " u2", with the space from the separator still in the
                // second element.
                mEmployeeIds = new ArrayList<>(Arrays.asList(employeeIds.substring(1, employeeIds.length() - 1).split(",")));
            }

            mEmail = AppUtils.getValue(EMAIL);
            mWeChat = AppUtils.getValue(WECHAT);
            mQQ = AppUtils.getValue(QQ);

            String phones = AppUtils.getValue(PHONES);
            if (!phones.isEmpty()) {
                // Same bracket stripping as for employee ids; setAllValue trims each element
                // before use, so " 456" becomes "456" there.
                mPhones = new ArrayList<>(Arrays.asList(phones.substring(1, phones.length() - 1).split(",")));
            }
            String mobiles = AppUtils.getValue(MOBILES);
            if (!mobiles.isEmpty()) {
                mMobiles = new ArrayList<>(Arrays.asList(mobiles.substring(1, mobiles.length() - 1).split(",")));
            }
            String isUpdateShare = AppUtils.getValue(ISUPDATESHARE);
            // Boolean.valueOf is true only for "true" (ignoring case), so an empty kept value
            // gives false.
            mIsUpdateShare = Boolean.valueOf(isUpdateShare);
        }
        // Must run last, after every m* field and list is set, because it copies them into the
        // views and inflates the extra number rows.
        setAllValue();
    }

    /**
     * Writes an empty string for every kept key, so the next add-mode initView starts from
     * defaults: isEmpty checks keep the placeholders, and Boolean.valueOf("") is false.
     */
    private void clearAllValue() {
        Map<String, String> map = new HashMap<>();
        map.put(NAME, "");
        map.put(COMPANY, "");
        map.put(CUSTOMERID, "");
        map.put(CUSTOMERSEARCHKEY, "");
        map.put(DEPARTMENT, "");
        map.put(POSITION, "");
        map.put(MOBILE, "");
        map.put(PHONE, "");
        map.put(REMARK, "");
        map.put(PARTICIPATE, "");
        map.put(EMAIL, "");
        map.put(WECHAT, "");
        map.put(QQ, "");
        map.put(PHONES, "");
        map.put(MOBILES, "");
        map.put(EMPLOYEEIDS, "");
        map.put(ISUPDATESHARE, "");
        AppUtils.saveValues(map);
    }

    /**
     * Copies every field from the views into the m* fields and rebuilds mPhones and mMobiles from
     * scratch, so they match the screen at the moment of submit.
     */
    private void getAllValue() {
        mName = mEtName.getText().toString();
        mCompany = mEtCompany.getText().toString();
        mDepartment = mEtDepartment.getText().toString();
        mPosition = mEtPosition.getText().toString();
        mMobile = mEtMobile.getText().toString();
        mPhone = mEtPhone.getText().toString();
        mRemark = mEtRemark.getText().toString();
        mParticipate = mTvParticipate.getText().toString();
        mEmail = mEtEmail.getText().toString();
        mWeChat = mEtWeChat.getText().toString();
        mQQ = mEtQQ.getText().toString();
        // Clearing first keeps numbers from being added twice when submit is pressed again.
        mPhones.clear();
        mMobiles.clear();
        if (!mPhone.isEmpty()) {
            mPhones.add(mPhone);
        }
        if (!mMobile.isEmpty()) {
            mMobiles.add(mMobile);
        }

        // Each child of the phone container is one inflated row, a RelativeLayout; only its
        // EditText children are read, and empty rows are skipped.
        for (int i = 0; i < mLlAddPhone.getChildCount(); i++) {
            RelativeLayout childAt = (RelativeLayout) mLlAddPhone.getChildAt(i);
            for (int j = 0; j < childAt.getChildCount(); j++) {
                View view = childAt.getChildAt(j);
                if (view instanceof EditText) {
                    String moreKey = ((EditText) view).getText().toString();
                    if (!moreKey.isEmpty()) {
                        mPhones.add(moreKey);
                    }
                }
            }
        }
        for (int i = 0; i < mLlAddMobile.getChildCount(); i++) {
            RelativeLayout childAt = (RelativeLayout) mLlAddMobile.getChildAt(i);
            for (int j = 0; j < childAt.getChildCount(); j++) {
                View view = childAt.getChildAt(j);
                if (view instanceof EditText) {
                    String phone = ((EditText) view).getText().toString();
                    if (!phone.isEmpty()) {
                        mMobiles.add(phone);
                    }
                }
            }
        }
    }

    /**
     * Writes the current m* fields under the kept keys. Lists go in Arrays.toString form, e.g.
     * ["1", "2"] becomes "[1, 2]", which is the form initView parses back.
     */
    private void saveAllValue() {
        Map<String, String> map = new HashMap<>();
        map.put(NAME, mName);
        map.put(COMPANY, mCompany);
        map.put(CUSTOMERID, mCustomerId);
        map.put(CUSTOMERSEARCHKEY, mCustomerSearchKey);
        map.put(DEPARTMENT, mDepartment);
        map.put(POSITION, mPosition);
        map.put(MOBILE, mMobile);
        map.put(PHONE, mPhone);
        map.put(REMARK, mRemark);
        map.put(PARTICIPATE, mParticipate);
        map.put(EMAIL, mEmail);
        map.put(WECHAT, mWeChat);
        map.put(QQ, mQQ);
        map.put(PHONES, Arrays.toString(mPhones.toArray()));
        map.put(MOBILES, Arrays.toString(mMobiles.toArray()));
        map.put(EMPLOYEEIDS, Arrays.toString(mEmployeeIds.toArray()));
        map.put(ISUPDATESHARE, String.valueOf(mIsUpdateShare));
        AppUtils.saveValues(map);
    }

    /**
     * Fills the main fields, then adds one removable row for each extra phone and mobile.
     */
    private void setAllValue() {
        mEtName.setText(mName);
        mEtCompany.setText(mCompany);
        mEtDepartment.setText(mDepartment);
        mEtPosition.setText(mPosition);
        mEtMobile.setText(mMobile);
        mEtPhone.setText(mPhone);
        mEtRemark.setText(mRemark);
        mTvParticipate.setText(mParticipate);
        mEtEmail.setText(mEmail);
        mEtWeChat.setText(mWeChat);
        mEtQQ.setText(mQQ);

        for (int i = 0; i < mPhones.size(); i++) {
            // Trimming removes the space left after each comma when a kept list string was split
            // in initView.
            String phone = mPhones.get(i).trim();
            // Entries equal to the main field are skipped because that number is already shown
            // there. For mPhones ["123", " 456"] and mPhone "123", only one row, "456", is added.
            if (!phone.equals(mPhone)) {
                View view = View.inflate(mActivity, R.layout.editlinkman_addphone, null);
                EditText etPhone = (EditText) view.findViewById(R.id.editLinkman_etAddPhone);
                etPhone.setText(phone);
                ImageView ivSub = (ImageView) view.findViewById(R.id.editLinkman_ivSubtractPhone);
                // Prefilled rows get a remove listener that also receives the row's number, unlike
                // rows added with the plus button in onClick.
                ivSub.setOnClickListener(new PhoneItemRemoveListener(this, view, phone));
                mLlAddPhone.addView(view);
            }
        }
        for (int i = 0; i < mMobiles.size(); i++) {
            String mobile = mMobiles.get(i).trim();
            if (!mobile.equals(mMobile)) {
                View view = View.inflate(mActivity, R.layout.editlinkman_addmobile, null);
                EditText etMobile = (EditText) view.findViewById(R.id.editLinkman_etAddMobile);
                etMobile.setText(mobile);
                ImageView ivSub = (ImageView) view.findViewById(R.id.editLinkman_ivSubtractMobile);
                ivSub.setOnClickListener(new MobileItemRemoveListener(this, view, mobile));
                mLlAddMobile.addView(view);
            }
        }
    }

    /**
     * Handles the company picker, checked by request code, and the participant screens, recognised
     * only by result code 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_COMPANY) {
            // Only result code 1 carries a choice; any other result leaves the company unchanged.
            if (resultCode == 1) {
                FindRecentCustomerByNameBean customer = (FindRecentCustomerByNameBean) data.getSerializableExtra(LINKMAN_COMPANY);
                // With no customer object, only the typed name comes back. mCustomerId is cleared
                // so no earlier customer is linked.
                if (customer == null) {
                    mCustomerId = "";
                    mCompany = data.getStringExtra("EDITLINKMANACTIVITY_COMPANY");
                    mCustomerSearchKey = data.getStringExtra("EDITLINKMANACTIVITY_COMPANY");
                } else {
                    mCustomerId = customer.getCustomerId();
                    mCompany = customer.getCustomerName();
                    mCustomerSearchKey = customer.getCustomerName();
                }
                mEtCompany.setText(mCompany);
            }
        } else if (resultCode == 2) {
            List<FindContactsShareEmployeeBean> listParticipants = (List<FindContactsShareEmployeeBean>) data.getSerializableExtra("MANAGEMEMBERSACTIVITY_PARTICIPANT");
            List<FindCompanyUserBean> listParticipants2 = (List<FindCompanyUserBean>) data.getSerializableExtra("SELECT_PARTICIPANT");

            // Both lists are rebuilt from the new selection below rather than merged with the old
            // one.
            mEmployeeIds.clear();
            mShareListBeans.clear();
            if (listParticipants != null) {
                // Compared before mParticipants is replaced, so the flag reflects a change from
                // the previous selection.
                mIsUpdateShare = !AppUtils.isSameList(listParticipants, mParticipants);
                mParticipants = listParticipants;
                StringBuilder participants = new StringBuilder();
                for (int i = 0; i < mParticipants.size(); i++) {
                    FindContactsShareEmployeeBean participantsBean = mParticipants.get(i);
                    mEmployeeIds.add(participantsBean.getUserId());
                    LinkmanDetailBean.DetailBean.ContactsShareListBean shareListBean = new LinkmanDetailBean.DetailBean.ContactsShareListBean();
                    shareListBean.setUserName(participantsBean.getUserName());
                    shareListBean.setUserId(participantsBean.getUserId());
                    mShareListBeans.add(shareListBean);
                    participants.append(participantsBean.getUserName());
                    if (i < mParticipants.size() - 1) {
                        participants.append(",");
                    }
                }
                // The names are joined with "," here, while initView uses ", "; an empty selection
                // shows the placeholder again.
                mParticipate = participants.toString().isEmpty() ? getString(R.string.participant_authority) : participants.toString();
                mTvParticipate.setText(mParticipate);
            } else if (listParticipants2 != null) {
                // Converts the picked company users into FindContactsShareEmployeeBean so they can
                // be compared with mParticipants and stored in the same type.
                List<FindContactsShareEmployeeBean> selected = new ArrayList<>();
                StringBuilder participants = new StringBuilder();
                for (int i = 0; i < listParticipants2.size(); i++) {
                    FindCompanyUserBean participantsBean = listParticipants2.get(i);
                    mEmployeeIds.add(participantsBean.getUserId());
                    FindContactsShareEmployeeBean employeeBean = new FindContactsShareEmployeeBean();
                    employeeBean.setUserName(participantsBean.getName());
                    employeeBean.setUserId(participantsBean.getUserId());
                    selected.add(employeeBean);
                    LinkmanDetailBean.DetailBean.ContactsShareListBean shareListBean = new LinkmanDetailBean.DetailBean.ContactsShareListBean();
                    shareListBean.setUserName(participantsBean.getName());
                    shareListBean.setUserId(participantsBean.getUserId());
                    mShareListBeans.add(shareListBean);
                    participants.append(participantsBean.getName());
                    if (i < listParticipants2.size() - 1) {
                        participants.append(",");
                    }
                }
                mIsUpdateShare = !AppUtils.isSameList(selected, mParticipants);
                mParticipants = selected;
                mParticipate = participants.toString().isEmpty() ? getString(R.string.participant_authority) : participants.toString();
                mTvParticipate.setText(mParticipate);
            }
        }
    }

    /**
     * Routes the back key through the toolbar's left button, so it does exactly what that button's
     * click does.
     */
    @Override
    public void onBackPressed() {
        mToolbarLeft.callOnClick();
    }

    /**
     * Click dispatcher for the toolbar, the add-number buttons, the company row and the
     * participant row.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.white_toolbar_left:
                finish();
                break;
            case R.id.white_toolbar_tvRight:
                // The fields must be read from the views before validation, because the checks
                // below use the m* fields.
                getAllValue();
                Map<String, String> map = new HashMap<>();
                if (mName.isEmpty()) {
                    AppUtils.showToast(R.string.please_input_name);
                    return;
                }

                // A company is required: the field still showing the placeholder text means none
                // was chosen or typed.
                if (mCompany.equals(getString(R.string.required))) {
                    AppUtils.showToast(R.string.please_input_company);
                    return;
                } else {
                    map.put("customerName", mCompany);
                    map.put("customerSearchKey", mCustomerSearchKey);
                }

                map.put("department", mDepartment);
                map.put("email", mEmail);

                String mobiles = Arrays.toString(mMobiles.toArray());
                // Arrays.toString never returns an empty string, so the brackets are always
                // stripped. ["138", "139"] gives "138, 139", and an empty list gives "".
                mobiles = mobiles.isEmpty() ? mobiles : mobiles.substring(1, mobiles.length() - 1);
                map.put("mobiles", mobiles);

                map.put("name", mName);
                String phones = Arrays.toString(mPhones.toArray());
                phones = phones.isEmpty() ? phones : phones.substring(1, phones.length() - 1);
                map.put("phones", phones);

                map.put("position", mPosition);
                map.put("qq", mQQ);
                map.put("remark", mRemark);

                // Joins the ids with "," and no spaces, e.g. [u1, u2] gives "u1,u2"; an empty list
                // sends "".
                StringBuilder userIdList = new StringBuilder();
                for (int i = 0; i < mEmployeeIds.size(); i++) {
                    userIdList.append(mEmployeeIds.get(i));
                    if (i < mEmployeeIds.size() - 1) {
                        userIdList.append(",");
                    }
                }
                map.put("toUserIds", userIdList.toString());
                map.put("wechat", mWeChat);

                // 修改联系人信息
                if (mAction != null && mAction.equals(EDIT)) {
                    // In edit mode the ids come from the original detail bean, since the company
                    // cannot be changed in this mode.
                    map.put("customerId", mDetailBean.getCustomerId());
                    map.put("contactsId", mDetailBean.getContactsId());
                    map.put("isUpdateShare", String.valueOf(mIsUpdateShare));
                    mPresenter.updateLinkman(map);
                    // Writes the submitted values into the detail bean read in initView;
                    // editCompany later returns mLinkmanDetailBean as the result.
                    mDetailBean.setCustomerName(mCompany);
                    mDetailBean.setDepartment(mDepartment);
                    mDetailBean.setEmail(mEmail);
                    mDetailBean.setMobiles(mMobiles);
                    mDetailBean.setName(mName);
                    mDetailBean.setPhones(mPhones);
                    mDetailBean.setPosition(mPosition);
                    mDetailBean.setQq(mQQ);
                    mDetailBean.setRemark(mRemark);
                    mDetailBean.setContactsShareList(mShareListBeans);
                    mDetailBean.setWechat(mWeChat);
                } else {
                    // 添加联系人信息
                    if (!mCustomerId.isEmpty()) {
                        // A company typed without picking an existing customer has no id, so only
                        // customerName and customerSearchKey describe it.
                        map.put("customerId", mCustomerId);
                    }
                    map.put("isUpdateShare", String.valueOf(mIsUpdateShare));
                    mPresenter.addLinkman(map);
                }
                break;
            case R.id.editLinkman_ivAddPhone:
                // At most four extra rows are allowed, so a contact has at most five phone numbers
                // including the main field; the same limit holds for mobiles below.
                if (mLlAddPhone.getChildCount() >= 4) {
                    AppUtils.showToast(R.string.max_phone_num);
                    return;
                }
                final View viewPhone = View.inflate(mActivity, R.layout.editlinkman_addphone, null);
                ImageView ivSubtract = (ImageView) viewPhone.findViewById(R.id.editLinkman_ivSubtractPhone);
                // Rows added with this button get a listener that is given only the view, because
                // the row starts empty.
                ivSubtract.setOnClickListener(new RemoveLinkmanPhoneListener(this, viewPhone));
                mLlAddPhone.addView(viewPhone);
                break;
            case R.id.editLinkman_ivAddMobile:
                if (mLlAddMobile.getChildCount() >= 4) {
                    AppUtils.showToast(R.string.max_mobile_num);
                    return;
                }
                final View viewMobile = View.inflate(mActivity, R.layout.editlinkman_addmobile, null);
                ImageView ivSubtractMobile = (ImageView) viewMobile.findViewById(R.id.editLinkman_ivSubtractMobile);
                ivSubtractMobile.setOnClickListener(new NewMobileRemoveListener(this, viewMobile));
                mLlAddMobile.addView(viewMobile);
                break;
            case R.id.editLinkman_select_company:
                Intent intent = new Intent();
                // The picked company comes back in onActivityResult under SELECT_COMPANY with
                // result code 1.
                intent.setClass(this, SelectCompanyActivity.class);
                startActivityForResult(intent, SELECT_COMPANY);
                break;
            case R.id.editLinkman_rlParticipate:
                // In edit mode participants can be managed only when the detail bean grants the
                // right; otherwise a toast is shown and nothing opens.
                if (mAction != null && mAction.equals(EDIT)) {
                    if (mLinkmanDetailBean != null && mLinkmanDetailBean.isHasRight()) {
                        Intent participateIntent = new Intent(this, ManageMembersActivity.class);
                        participateIntent.putExtra("SOURCE", SOURCE);
                        participateIntent.putExtra(LINKMAN_DETAIL, mLinkmanDetailBean);
                        startActivityForResult(participateIntent, MANAGE_MEMBERS);
                    } else {
                        AppUtils.showToast(R.string.has_no_right);
                        return;
                    }
                } else {
                    // 选择参与人页面
                    Intent intent1 = new Intent(this, AddMemberActivity.class);
                    // In add mode the current selection is passed along so the picker can show it;
                    // the result comes back with result code 2.
                    intent1.putExtra("SOURCE", SOURCE);
                    intent1.putExtra("MANAGEMEMBERSACTIVITY_PARTICIPANT", (Serializable) mParticipants);
                    intent1.setAction(ADD);
                    startActivityForResult(intent1, MANAGE_MEMBERS);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs after a save: posts the "refreshMyContactList" event, clears the kept values and sets
     * result code 0 with the detail bean. It then finishes at once, or shows a dialog whose
     * buttons are handled by the two listeners when the response asks for the customer to be
     * completed.
     */
    public void editCompany(AddLinkmanBean addLinkmanBean) {
        EventBus.getDefault().post("refreshMyContactList");
        clearAllValue();
        Intent intent = new Intent();
        intent.putExtra(LINKMAN_DETAIL, mLinkmanDetailBean);
        setResult(0, intent);
        // A null response counts as not needing more customer data, so the screen simply finishes.
        if (addLinkmanBean != null && addLinkmanBean.isNeedPerfectCustomer()) {
            CenterDialog dialog = new CenterDialog(mActivity);
            dialog.build();
            dialog.setMessage(getString(R.string.edit_contact_success));
            dialog.setNegativeButton(R.string.str_cancel, new EditLinkmanFinishListener(this));
            dialog.setPositiveButton(R.string.goto_edit, new LinkmanCompanyEditClickListener(this, addLinkmanBean));
            dialog.show();
        } else {
            finish();
        }
    }
}
