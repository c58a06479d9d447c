/*
 * Screen for entering or editing a text remark on either a contact or a customer. initData reads
 * the intent extras to decide the mode and which existing bean, if any, is being edited. initView
 * uses that state to pick the title and pre-fill the text box. save checks the text and sends it
 * through RemarkPresenter, using one of five request paths chosen by the same state. mTitle and
 * mEtRemark are assigned by AddRemarkActivity_ViewBinding and must already be set when initView
 * runs.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppUtils;
import app.presenter.ContactsDetailPresenter;
import app.presenter.RemarkPresenter;
import app.ui.listener.AddCustomerRemarkCallback;
import app.ui.listener.AddLinkmanRemarkCallback;
import app.ui.listener.CustomerUpdateRemarkCallback;
import app.ui.listener.LinkmanRemarkCallback;
import app.ui.listener.UpdateRemarkCallback;
import app.util.StatsReporter;
import app.util.ToastUtil;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CustomerRemarkBean;
import com.calvilor.foxsaasapp.model.LinkmanDetailBean;
import com.calvilor.foxsaasapp.model.RemarkBean;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 添加备注
 */
public class AddRemarkActivity extends BaseActivity {
    /**
     * Sends every remark request from save; the result of each request goes to the callback object
     * passed with it.
     */
    public RemarkPresenter mPresenter = new RemarkPresenter();
    public ContactsDetailPresenter mContactsPresenter = new ContactsDetailPresenter();
    public TextView mTitle;
    public EditText mEtRemark;
    public RemarkBean mRemarkBean;

    public LinkmanDetailBean mLinkmanDetailBean;
    /**
     * Read from the intent but used only when a new contact remark is added; the update and
     * customer paths never use it.
     */
    public String contactsId;
    /**
     * Stays 1 unless initData sees the "Source" extra equal to "customer"; save uses it to choose
     * between the contact calls and the customer calls.
     */
    public int mSource = 1;//1是联系人备注，2是客户备注
    public String mCustomerId;
    public CustomerRemarkBean mCustomerRemarkBean;

    @Override
    public Object getLayout() {
        return R.layout.activity_add_remark;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Non-null only when an existing contact remark is being edited; null means a new remark
        // will be added.
        mRemarkBean = (RemarkBean) intent.getSerializableExtra("RemarkBean");
        contactsId = intent.getStringExtra("contactsId");
        // Two different extra keys are read: "Source" switches to customer mode here, while
        // "SOURCE" marks the contact-detail route, so a caller must use the exact key and case.
        String source = intent.getStringExtra("Source");
        if (TextUtils.equals(source, "customer")) {
            mSource = 2;
            mCustomerId = intent.getStringExtra("customerId");
            mCustomerRemarkBean = (CustomerRemarkBean) intent.getSerializableExtra("CustomerRemarkBean");
        } else {
            // The expected value is the Class.toString form, "class " followed by the fully
            // qualified name of LinkmanDetailActivity, so the caller must store exactly that
            // string under "SOURCE".
            if (TextUtils.equals(LinkmanDetailActivity.class.toString(), intent.getStringExtra("SOURCE"))) {
                mLinkmanDetailBean = (LinkmanDetailBean) intent.getSerializableExtra("LINKMAN_DETAIL");
            }
        }


    }

    @Override
    public void initView(Bundle bundle) {
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setColor(this, Color.WHITE, 0);
        mTitle.setText(getString(R.string.str_add_remark));
        // Only a contact remark or a contact-detail bean switches the title to update; a customer
        // remark bean leaves the add title in place.
        if (null != mRemarkBean || null != mLinkmanDetailBean) {
            mTitle.setText(getString(R.string.str_update_remark));
        }
        StatsReporter.reportOperation("enterAddRemarks", null);
        // When several beans are present, the contact remark is used first, then the customer
        // remark, then the contact detail's stored remark.
        if (null != mRemarkBean) {
            mEtRemark.setText(mRemarkBean.content);
        } else if (null != mCustomerRemarkBean) {
            mEtRemark.setText(mCustomerRemarkBean.content);
        } else if (null != mLinkmanDetailBean) {
            mEtRemark.setText(mLinkmanDetailBean.getDetail().getRemark());
        }
        // Puts the cursor after the trimmed text, e.g. "abc  " has trimmed length 3, so the cursor
        // sits before the trailing spaces; the index is never longer than the text.
        mEtRemark.setSelection(mEtRemark.getText().toString().trim().length());
    }

    /**
     * Switches on the two toolbar ids that AddRemarkActivity_ViewBinding attaches listeners to;
     * any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.white_toolbar_left:
                finish();
                break;
            case R.id.white_toolbar_tvRight:
                save();
                break;
        }
    }

    public void save() {
        String content = StringUtils.getText(mEtRemark);
        // Blank input shows the hint toast and returns focus to the box without sending anything.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToastRes(R.string.str_hint_remark, 0);
            mEtRemark.requestFocus();
            return;
        }
        // A one-character remark such as "a" is rejected here; two characters or more pass on to
        // sending.
        if (content.length() < 2) {
            ToastUtil.showToast("最少填写2个字", 0);
            mEtRemark.requestFocus();
            return;
        }
        // On the contact-detail route the remark is saved by sending the whole contact record
        // again through updateLinkman, with the new text in "remark".
        if (TextUtils.equals(LinkmanDetailActivity.class.toString(), getIntent().getStringExtra("SOURCE"))) {
            if (null != mLinkmanDetailBean) {
                HashMap<String, String> params = new HashMap<String, String>();
                LinkmanDetailBean.DetailBean mDetail = mLinkmanDetailBean.getDetail();
                params.put("contactsId", mDetail.getContactsId());
                params.put("customerId", mDetail.getCustomerId());
                params.put("customerName", mDetail.getCustomerName());
                params.put("department", mDetail.getDepartment());
                params.put("email", mDetail.getEmail());
                //去掉数组转成字符串时两端的[]
                if (null != mDetail.getMobiles()) {
                    // Example: mobiles ["138", "139"] become "[138, 139]" and then "138, 139"; an
                    // empty list gives "[]", which becomes "".
                    String dArray = Arrays.toString(mDetail.getMobiles().toArray());
                    if (!dArray.isEmpty()) {
                        dArray = dArray.substring(1, dArray.length() - 1);
                    }
                    params.put("mobiles", dArray);
                }
                if (null != mDetail.getPhones()) {
                    String dArray = Arrays.toString(mDetail.getPhones().toArray());
                    if (!dArray.isEmpty()) {
                        dArray = dArray.substring(1, dArray.length() - 1);
                    }
                    params.put("phones", dArray);
                }

                params.put("name", mDetail.getName());
                params.put("position", mDetail.getPosition());
                params.put("qq", mDetail.getQq());
                // Always sent as "false" on this path, together with the current share users.
                params.put("isUpdateShare", "false");
                params.put("remark", content);
                if (null != mDetail.getContactsShareList()) {
                    List<String> shareUserIds = new ArrayList<String>();
                    List<LinkmanDetailBean.DetailBean.ContactsShareListBean> contactsShareList = mDetail.getContactsShareList();
                    for (int i = 0; i < contactsShareList.size(); i++) {
                        shareUserIds.add(contactsShareList.get(i).getUserId());
                    }
                    // Unlike mobiles and phones, the brackets are kept here, e.g. "[u1, u2]".
                    params.put("toUserIds", Arrays.toString(shareUserIds.toArray()));
                }
                params.put("wechat", mDetail.getWechat());
                mPresenter.updateLinkman(params, new LinkmanRemarkCallback(this, getAppActivity()));
            }
            // Returns before the commit statistic below is reported; if the detail bean is null,
            // nothing is sent at all.
            return;
        } else {
            // The four remaining cases: an existing contact remark is updated by remarksId, a new
            // one is added by contactsId, and the customer cases follow the same rule with
            // mCustomerRemarkBean and mCustomerId.
            String tenantId = AppUtils.getTenantId();
            if (mSource == 1) {
                if (null != mRemarkBean) {
                    mPresenter.updateRemark(new UpdateRemarkCallback(this, getAppActivity(), "正在提交..."), mRemarkBean.remarksId, tenantId, content);
                } else {
                    mPresenter.addRemark(new AddLinkmanRemarkCallback(this, getAppActivity(), "正在提交..."), contactsId, tenantId, content);
                }
            } else if (mSource == 2) {
                if (null != mCustomerRemarkBean) {
                    mPresenter.updateCustomerRemark(new CustomerUpdateRemarkCallback(this, getAppActivity(), "正在提交..."), mCustomerRemarkBean.remarksId, tenantId, content);
                } else {
                    mPresenter.addCustomerRemark(new AddCustomerRemarkCallback(this, getAppActivity(), "正在提交..."), mCustomerId, tenantId, content);
                }
            }
        }
        // Reached on every non-contact-detail path after a request is started, including when
        // mSource matches neither 1 nor 2.
        StatsReporter.reportOperation("clCommit_AddRemarks", null);
    }

}
