/*
 * Fills an editable contact form from a business-card recognition result and saves it through
 * IdentificationPresenter.addLinkman. initView loads the card image and passes the recognised
 * items to setCardInfo, which puts each one in a field or an extra number row. The company and
 * participant pickers report back through onActivityResult into mCustomerId, mCustomerSearchKey
 * and mParticipants. The save branch of onViewClicked reads those together with the fields to
 * build the request map. addSuccess then posts a refresh event and either closes the screen or
 * offers further editing.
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

import com.bumptech.glide.Glide;

import app.presenter.IdentificationPresenter;
import app.ui.listener.IdentificationEditContactListener;
import app.ui.listener.IdentificationFinishListener;
import app.ui.listener.IdentificationRemoveMobileListener;
import app.ui.listener.IdentificationRemovePhoneListener;
import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.AddLinkmanBean;
import com.calvilor.foxsaasapp.model.BCOCRBean;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.FindRecentCustomerByNameBean;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.calvilor.foxsaasapp.ui.view.dialog.CenterDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 名片识别结果：shows the photographed card and the fields the OCR read from it, lets the user
 * correct them, pick the company and participants, and saves them as a new contact
 * (/appContacts/add). Started by the camera and gallery flows with CONTACT_INFO (BCOCRBean) and
 * IMAGE_PATH.
 */
public class IdentificationActivity extends BaseActivity {
    public static final String CONTACT_INFO = "CONTACT_INFO";
    public static final String IMAGE_PATH = "IMAGE_PATH";
    /**
     * Request codes. SelectCompanyActivity and AddMemberActivity both answer with result code 1.
     */
    public static final int SELECT_COMPANY = 1;
    public static final int SELECT_PARTICIPANT = 2;

    /**
     * A reference to this activity, used for inflating rows and building the dialog.
     */
    public IdentificationActivity mActivity = this;
    public IdentificationPresenter mPresenter = new IdentificationPresenter(this);

    public ImageView mIvCard;
    public TextView mEtName;
    public TextView mEtCompany;
    public EditText mEtDepartment;
    public EditText mEtPosition;
    public EditText mEtMobile;
    public LinearLayout mLlAddMobile;
    public EditText mEtPhone;
    public LinearLayout mLlAddPhone;
    public EditText mEtRemark;
    public TextView mTvParticipate;
    public EditText mEtEmail;
    public EditText mEtWeChat;
    public EditText mEtQQ;

    /**
     * Empty means no existing customer was picked, and the save then leaves customerId out of the
     * map.
     */
    public String mCustomerId = "";
    /**
     * Holds the recognised company text, or the name picked or typed in SelectCompanyActivity.
     */
    public String mCustomerSearchKey = "";
    /**
     * Replaced as a whole by the picker's result. Its user ids are joined for the request and its
     * names for the label.
     */
    public List<FindCompanyUserBean> mParticipants = new ArrayList<>();

    @Override
    public Object getLayout() {
        return R.layout.activity_identification;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String imagePath = getIntent().getStringExtra(IMAGE_PATH);
        // The image is optional; the fields are still filled without it.
        if (!TextUtils.isEmpty(imagePath)) {
            Glide.with(this).load(new File(imagePath)).into(mIvCard);
        }
        BCOCRBean contactInfo = (BCOCRBean) getIntent().getSerializableExtra(CONTACT_INFO);
        // Any missing level of the result leaves the form empty.
        if (contactInfo != null && contactInfo.getData() != null && contactInfo.getData().getItem_list() != null) {
            setCardInfo(contactInfo.getData().getItem_list());
        }
    }

    /**
     * Puts each recognised item in its field by the OCR's item name. The first mobile and phone go
     * to the main fields; further ones get extra rows.
     */
    public void setCardInfo(List<BCOCRBean.DataBean.ItemListBean> items) {
        for (BCOCRBean.DataBean.ItemListBean item : items) {
            String name = item.getItem();
            String value = item.getItemstring();
            // Items with no name or value are skipped, so a blank reading never overwrites a
            // field.
            if (name == null || TextUtils.isEmpty(value)) {
                continue;
            }
            switch (name) {
                case "姓名":
                    mEtName.setText(value);
                    break;
                case "公司":
                    mEtCompany.setText(value);
                    // Remembered so the save can send the recognised company as the search key
                    // even if no company is picked.
                    mCustomerSearchKey = value;
                    break;
                case "部门":
                    mEtDepartment.setText(value);
                    break;
                case "职位":
                    mEtPosition.setText(value);
                    break;
                case "手机":
                    // For example, recognised mobiles A, B and C put A in the main field and B and
                    // C in extra rows.
                    if (TextUtils.isEmpty(mEtMobile.getText())) {
                        mEtMobile.setText(value);
                    } else {
                        addMobileRow(value);
                    }
                    break;
                case "电话":
                    if (TextUtils.isEmpty(mEtPhone.getText())) {
                        mEtPhone.setText(value);
                    } else {
                        addPhoneRow(value);
                    }
                    break;
                case "邮箱":
                    mEtEmail.setText(value);
                    break;
                case "QQ":
                    mEtQQ.setText(value);
                    break;
                case "微信":
                    mEtWeChat.setText(value);
                    break;
                default:
                    break;
            }
        }
    }

    public void addMobileRow(String mobile) {
        // Inflated with no parent and added to mLlAddMobile. The minus button's listener is given
        // the row so it can remove it.
        View view = View.inflate(mActivity, R.layout.editlinkman_addmobile, null);
        ((EditText) view.findViewById(R.id.editLinkman_etAddMobile)).setText(mobile);
        view.findViewById(R.id.editLinkman_ivSubtractMobile).setOnClickListener(new IdentificationRemoveMobileListener(this, view));
        mLlAddMobile.addView(view);
    }

    public void addPhoneRow(String phone) {
        View view = View.inflate(mActivity, R.layout.editlinkman_addphone, null);
        ((EditText) view.findViewById(R.id.editLinkman_etAddPhone)).setText(phone);
        view.findViewById(R.id.editLinkman_ivSubtractPhone).setOnClickListener(new IdentificationRemovePhoneListener(this, view));
        mLlAddPhone.addView(view);
    }

    /**
     * The main field first, then every extra row's EditText; empty ones are left out. Joined with
     * ", " as the contact form sends them.
     */
    public String joinNumbers(EditText main, LinearLayout extraRows) {
        List<String> numbers = new ArrayList<>();
        if (!TextUtils.isEmpty(main.getText())) {
            numbers.add(main.getText().toString());
        }
        for (int i = 0; i < extraRows.getChildCount(); i++) {
            // Each extra row's root is cast to RelativeLayout, and only its direct EditText
            // children are read. For example, a main field "111" and rows "222" and "" give "111,
            // 222".
            RelativeLayout row = (RelativeLayout) extraRows.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                View view = row.getChildAt(j);
                if (view instanceof EditText && !TextUtils.isEmpty(((EditText) view).getText())) {
                    numbers.add(((EditText) view).getText().toString());
                }
            }
        }
        return TextUtils.join(", ", numbers);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.white_toolbar_left:
                finish();
                break;
            case R.id.white_toolbar_tvRight:
                String name = mEtName.getText().toString();
                String company = mEtCompany.getText().toString();
                // Name and company are required; when either is empty a toast is shown and nothing
                // is sent.
                if (name.isEmpty()) {
                    AppUtils.showToast(R.string.please_input_name);
                    return;
                }
                if (company.isEmpty()) {
                    AppUtils.showToast(R.string.please_input_company);
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("name", name);
                map.put("customerName", company);
                // Falls back to the company text when no search key was recognised or picked.
                map.put("customerSearchKey", TextUtils.isEmpty(mCustomerSearchKey) ? company : mCustomerSearchKey);
                if (!mCustomerId.isEmpty()) {
                    map.put("customerId", mCustomerId);
                }
                map.put("department", mEtDepartment.getText().toString());
                map.put("position", mEtPosition.getText().toString());
                map.put("mobiles", joinNumbers(mEtMobile, mLlAddMobile));
                map.put("phones", joinNumbers(mEtPhone, mLlAddPhone));
                map.put("email", mEtEmail.getText().toString());
                map.put("wechat", mEtWeChat.getText().toString());
                map.put("qq", mEtQQ.getText().toString());
                map.put("remark", mEtRemark.getText().toString());
                StringBuilder userIds = new StringBuilder();
                for (int i = 0; i < mParticipants.size(); i++) {
                    userIds.append(mParticipants.get(i).getUserId());
                    if (i < mParticipants.size() - 1) {
                        userIds.append(",");
                    }
                }
                map.put("toUserIds", userIds.toString());
                // For example, users 7 and 9 give toUserIds "7,9" and isUpdateShare "true"; with
                // no participants the values are "" and "false".
                map.put("isUpdateShare", String.valueOf(!mParticipants.isEmpty()));
                mPresenter.addLinkman(map);
                break;
            case R.id.identification_ivAddMobile:
                // At most 4 extra rows, as on the contact form.
                if (mLlAddMobile.getChildCount() >= 4) {
                    AppUtils.showToast(R.string.max_mobile_num);
                    return;
                }
                addMobileRow("");
                break;
            case R.id.identification_ivAddPhone:
                // The same four-row limit applies to phones.
                if (mLlAddPhone.getChildCount() >= 4) {
                    AppUtils.showToast(R.string.max_phone_num);
                    return;
                }
                addPhoneRow("");
                break;
            case R.id.identification_select_company:
                startActivityForResult(new Intent(this, SelectCompanyActivity.class), SELECT_COMPANY);
                break;
            case R.id.identification_rlParticipate:
                Intent intent = new Intent(this, AddMemberActivity.class);
                // The current selection is passed so the picker can start from it.
                intent.putExtra(AddMemberActivity.SELECT_PARTICIPANT, (Serializable) mParticipants);
                startActivityForResult(intent, SELECT_PARTICIPANT);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers answer with result code 1. Anything else, for example a back press giving
        // RESULT_CANCELED, leaves the state unchanged.
        if (resultCode != 1 || data == null) {
            return;
        }
        if (requestCode == SELECT_COMPANY) {
            // The result keys are the ones EditLinkmanActivity defines, so the same picker answer
            // serves both screens.
            FindRecentCustomerByNameBean customer = (FindRecentCustomerByNameBean) data.getSerializableExtra(EditLinkmanActivity.LINKMAN_COMPANY);
            if (customer == null) {
                // Only a typed name came back; it will be created as a new customer.
                mCustomerId = "";
                mCustomerSearchKey = data.getStringExtra(EditLinkmanActivity.COMPANY);
                mEtCompany.setText(mCustomerSearchKey);
            } else {
                // For an existing customer the id is sent, and its name becomes the search key.
                mCustomerId = customer.getCustomerId();
                mCustomerSearchKey = customer.getCustomerName();
                mEtCompany.setText(customer.getCustomerName());
            }
        } else if (requestCode == SELECT_PARTICIPANT) {
            List<FindCompanyUserBean> participants = (List<FindCompanyUserBean>) data.getSerializableExtra(AddMemberActivity.SELECT_PARTICIPANT);
            // A null list keeps the previous selection. The label is rebuilt either way, and an
            // empty selection shows the default hint.
            if (participants != null) {
                mParticipants = participants;
            }
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < mParticipants.size(); i++) {
                names.append(mParticipants.get(i).getName());
                if (i < mParticipants.size() - 1) {
                    names.append(",");
                }
            }
            mTvParticipate.setText(names.length() == 0 ? getString(R.string.participant_authority) : names.toString());
        }
    }

    /**
     * Called once the contact is saved. When the server asks for the company to be completed, the
     * user may go on to edit it; otherwise the screen closes.
     */
    public void addSuccess(AddLinkmanBean addLinkmanBean) {
        // Posted before either branch, so contact lists refresh whether or not the dialog follows.
        EventBus.getDefault().post("refreshMyContactList");
        // A null bean is treated as needing nothing more, so the screen closes.
        if (addLinkmanBean != null && addLinkmanBean.isNeedPerfectCustomer()) {
            CenterDialog dialog = new CenterDialog(mActivity);
            dialog.build();
            dialog.setMessage(getString(R.string.edit_contact_success));
            dialog.setNegativeButton(R.string.str_cancel, new IdentificationFinishListener(this));
            dialog.setPositiveButton(R.string.goto_edit, new IdentificationEditContactListener(this, addLinkmanBean));
            dialog.show();
        } else {
            finish();
        }
    }
}
