/*
 * Lets the user edit a customer company and save it to the server. initView copies the
 * MyCustomerDetailBean passed in the COMPANY_DETAIL extra into the form, and keeps the participant
 * list and their ids in fields. The label, industry, area and participant pickers run as separate
 * screens started for a result. onActivityResult writes each picker's result back into the same
 * bean and the participant fields. On save, onViewClicked builds one parameter map from the text
 * fields, the bean and the participant ids. It sends that map through EditCompanyPresenter and
 * sets the edited bean as this screen's result.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.StringUtils;
import app.presenter.EditCompanyPresenter;
import app.presenter.UpdateCustomerObserver;
import app.util.StatusBarUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FindCustomerShareEmployeeBean;
import com.calvilor.foxsaasapp.model.MyCustomerDetailBean;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑企业信息
 */

public class EditCompanyActivity extends BaseActivity {
    /**
     * Request code for the participant screen; its result is also recognised by the result code 2
     * rather than the request code.
     */
    public static final int MANAGE_MEMBERS = 2;
    /**
     * Request code for the industry picker; it is also used as the result code when this screen
     * returns the edited bean.
     */
    public static final int SELECT_INDUSTRY = 0;
    public static final int SELECT_AREA = 1;
    /**
     * 编辑标签界面
     */
    public static final int EDIT_LABEL = 1;
    /**
     * Extra key under which the detail bean travels to and from the label and member screens and
     * back to the caller.
     */
    public static final String COMPANY_DETAIL = "COMPANY_DETAIL";
    /**
     * Sent under the SOURCE extra so the member screen can tell which screen started it.
     */
    public static final String SOURCE = "EDITCOMPANYACTIVITY";
    public EditText mEtName;        //公司名称
    public LinearLayout mLlCustomerLabel;//客户标签
    public TextView mCustomerIndustry;   //公司行业
    public TextView mCustomerArea;   //所在区域
    public EditText mEtPhone;  //联系电话
    public EditText mEtAddress;  //公司地址
    public EditText mEtIntroduction;  //公司介绍
    public TextView mTvParticipate;  //参与者
    public EditText mEtWebsite;  //公司网址
    public EditText mEtStaff; //公司员工数量
    public RelativeLayout mToolbarLeft;

    /**
     * Current participants; replaced with the member screen's list when that screen returns one.
     */
    public List<FindCustomerShareEmployeeBean> mParticipants = new ArrayList<>();
    /**
     * User ids in the same order as the participants, joined into toUserIds on save.
     */
    public List<String> mEmployeeIds = new ArrayList<>();
    /**
     * True once a returned member list differs from the previous one; sent as isUpdateShare.
     */
    public boolean mIsUpdateShare;//默认false
    public MyCustomerDetailBean mCustomerDetailBean;
    /**
     * Placeholder text shown when there are no participants; read from the application context
     * when the activity object is created.
     */
    public String mParticipate = MyApplication.mContext.getString(R.string.participant_authority);//提供一个参与者数组为空的初始值

    @Override
    public Object getLayout() {
        return R.layout.activity_edit_company;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setColor(this, Color.WHITE, 0);//白色背景
        //装载并且设置客户详情数据
        mCustomerDetailBean = (MyCustomerDetailBean) getIntent().getSerializableExtra(COMPANY_DETAIL);
        // Without a bean nothing is filled in, and the other handlers that read
        // mCustomerDetailBean have nothing to work on.
        if (mCustomerDetailBean == null) {
            return;
        }
        MyCustomerDetailBean.DetailBean detailBean = mCustomerDetailBean.getDetail();
        mEtName.setText(detailBean.getCustomerName());
        setCustomerLabel();
        String industry = detailBean.getIndustryDetail();
        // An empty industryDetail falls back to the broader industry. The view text is set only
        // when the chosen value is non-empty, so otherwise the layout's own text stays.
        if (industry != null && industry.isEmpty()) {
            industry = detailBean.getIndustry();
        }
        if (industry != null && !industry.isEmpty()) {
            mCustomerIndustry.setText(industry);
        }
        // Same fallback for the area: an empty city falls back to the province.
        String area = detailBean.getCity();
        if (area != null && area.isEmpty()) {
            area = detailBean.getProvince();
        }
        if (area != null && !area.isEmpty()) {
            mCustomerArea.setText(area);
        }
        mEtPhone.setText(detailBean.getPhone() == null ? "" : detailBean.getPhone());
        mEtAddress.setText(detailBean.getAddress() == null ? "" : detailBean.getAddress());
        mEtIntroduction.setText(detailBean.getDescription() == null ? "" : detailBean.getDescription());
        List<MyCustomerDetailBean.DetailBean.CustomerShareListBean> customerShareListBean = detailBean.getCustomerShareList();//客户分享信息
        // Builds the shown participant names joined with ", ", for example "A, B" for two entries
        // with no trailing separator.
        StringBuilder builder = new StringBuilder();
        //保存相关的数据
        mEmployeeIds.clear();
        if (customerShareListBean != null) {
            for (int i = 0; i < customerShareListBean.size(); i++) {
                MyCustomerDetailBean.DetailBean.CustomerShareListBean each = customerShareListBean.get(i);
                builder.append(each.getUserName());
                //每个添加userId（客户参与者）
                mEmployeeIds.add(each.getUserId());
                //同时记录客户参与者
                FindCustomerShareEmployeeBean participant = new FindCustomerShareEmployeeBean();
                participant.setUserName(each.getUserName());
                participant.setUserId(each.getUserId());
                mParticipants.add(participant);
                if (i < customerShareListBean.size() - 1) {
                    builder.append(", ");
                }
            }
        }
        // With no share entries the builder stays empty, so the placeholder from the field
        // initialiser is kept.
        mParticipate = builder.toString().isEmpty() ? mParticipate : builder.toString();
        mTvParticipate.setText(mParticipate);
        mEtWebsite.setText(detailBean.getWebsite() == null ? "" : detailBean.getWebsite());
        mEtStaff.setText(detailBean.getEmployeeNumber() != null ? detailBean.getEmployeeNumber() : "");
    }

    //处理标签、行业、区域与参与者页面的返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without data returns a null Intent, and every branch below reads extras
        // from it.
        if (data == null) {
            return;
        }
        // The label screen is recognised by its result code 0 and handled first. Its request code
        // EDIT_LABEL equals SELECT_AREA, so a request-code test alone would send label results
        // into the area branch.
        if (resultCode == EditCompanyLabelActivity.EDIT_COMPANY_LABEL) {
            // Replaces the bean with the copy returned by the label screen, so later edits and the
            // save act on the new role and customer type.
            mCustomerDetailBean = (MyCustomerDetailBean) data.getSerializableExtra(COMPANY_DETAIL);
            //mCustomerDetailBean装载的是最新的已编辑好的标签
            setCustomerLabel();
            return;
        }
        if (requestCode == SELECT_INDUSTRY) {//行业与大类|细分(在区域的返回机制中也采用此法)
            MyCustomerDetailBean.DetailBean bean = mCustomerDetailBean.getDetail();
            String result = data.getStringExtra("result");
            /*
            * 细分：industryDetail
            * 行业:industry
            * */
            String type = data.getStringExtra("type");
            // The type extra decides which bean field gets the result; a type other than the two
            // listed only updates the shown text.
            if (type.equals("industryType")) {
                // Strips a trailing "-全部" so only the part before it is stored, for example "A-全部"
                // becomes "A". The test uses > 0, so a result that starts with the suffix is left
                // as is.
                if (result.indexOf("-全部") > 0) {//去掉末尾的“-全部”
                    result = result.substring(0, result.indexOf("-全部"));
                }
                bean.setIndustry(result);
            } else if (type.equals("industryDetail")) {
                bean.setIndustryDetail(result);
            }
            mCustomerIndustry.setText(result);
        } else if (requestCode == SELECT_AREA) {//省市
            MyCustomerDetailBean.DetailBean bean = mCustomerDetailBean.getDetail();
            String result = data.getStringExtra("result");
            String type = data.getStringExtra("type");
            if (type.equals("province")) {
                if (result.indexOf("-全部") > 0) {//这部分同上
                    result = result.substring(0, result.indexOf("-全部"));
                }
                bean.setProvince(result);
            } else if (type.equals("city")) {
                bean.setCity(result);
            }
            mCustomerArea.setText(result);
        } else if (resultCode == MANAGE_MEMBERS) {   //返回值仅仅是：MANAGE_MEMBERS
            List<FindCustomerShareEmployeeBean> updataPartis = (List<FindCustomerShareEmployeeBean>) data.getSerializableExtra("MANAGEMEMBERSACTIVITY_PARTICIPANT");
            if (updataPartis == null)
                return;
            //equals && loop 判断是否有所修改
            mIsUpdateShare = !AppUtils.isSameList(updataPartis, mParticipants);
            //update && save this value
            mParticipants = updataPartis;
            // Ids and names are rebuilt from the new list so toUserIds and the shown text stay in
            // step with mParticipants; names here are joined with "," without a space.
            mEmployeeIds.clear();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mParticipants.size(); i++) {
                FindCustomerShareEmployeeBean bean = mParticipants.get(i);
                mEmployeeIds.add(bean.getUserId());
                builder.append(bean.getUserName());
                if (i < mParticipants.size() - 1) {
                    builder.append(",");
                }
            }
            // An empty list shows the placeholder text.
            mParticipate = builder.toString().isEmpty() ? getString(R.string.participant_authority) : builder.toString();
            mTvParticipate.setText(mParticipate);
        }
    }

    @Override
    public void onBackPressed() {
        //与点击返回按钮相同
        mToolbarLeft.callOnClick();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.white_toolbar_left:
                finish();
                break;
            case R.id.white_toolbar_tvRight:
                // The customer name is required; an empty field stops the save before any request
                // is built.
                if (mEtName.getText().toString().isEmpty()) {
                    AppUtils.showToast(R.string.please_input_customer_name);
                    return;
                }
                MyCustomerDetailBean.DetailBean detailBean = mCustomerDetailBean.getDetail();
                // A role type is required. It can only be set through the label screen, so the
                // user is sent there by this toast.
                if (detailBean.getRoleType() == null || detailBean.getRoleType().isEmpty()) {
                    AppUtils.showToast(R.string.please_select_roleType);
                    return;
                }
                // Typed fields come from the EditTexts, while picker-driven fields come from the
                // bean; null bean values are sent as "".
                HashMap<String, String> params = new HashMap<>();
                params.put("address", mEtAddress.getText().toString());
                params.put("area", "");
                params.put("city", detailBean.getCity() == null ? "" : detailBean.getCity());
                String newName = mEtName.getText().toString();
                params.put("customerId", detailBean.getCustomerId());
                params.put("customerName", newName);
                params.put("customerType", detailBean.getCustomerType() == null ? "" : detailBean.getCustomerType());
                params.put("description", mEtIntroduction.getText().toString());
                params.put("employeeNumber", mEtStaff.getText().toString());
                params.put("industry", detailBean.getIndustry() == null ? "" : detailBean.getIndustry());
                params.put("industryDetail", detailBean.getIndustryDetail() == null ? "" : detailBean.getIndustryDetail());
                params.put("isUpdateShare", String.valueOf(mIsUpdateShare));
                params.put("phone", mEtPhone.getText().toString());
                params.put("province", detailBean.getProvince() == null ? "" : detailBean.getProvince());//省份
                params.put("roleType", detailBean.getRoleType() != null ? detailBean.getRoleType() : "");
                // Joins the ids with commas, for example ids u1 and u2 give "u1,u2"; with no
                // participants the value is "".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < mEmployeeIds.size(); i++) {
                    builder.append(mEmployeeIds.get(i));
                    if (i < mEmployeeIds.size() - 1) {
                        builder.append(",");
                    }
                }
                params.put("toUserIds", builder.toString());//以逗号分隔的成员ID
                params.put("website", mEtWebsite.getText().toString());
                EditCompanyPresenter presenter = new EditCompanyPresenter(this);
                // The request map is built by StringUtils.withParam from the key userId, the
                // current user id and params, and is then handed to updateCustomer.
                Map<String, Object> sign = StringUtils.withParam("userId", AppUtils.getUserId(), params);
                presenter.subscribe(presenter.api.updateCustomer((Map) sign), new UpdateCustomerObserver(presenter, presenter.view));
                //返回数据同步
                Intent intent = new Intent();
                intent.putExtra(COMPANY_DETAIL, mCustomerDetailBean);
                // Stores the edited bean as the result with result code 0, without finishing; the
                // screen closes later through commitSuccess or the back button.
                setResult(SELECT_INDUSTRY, intent);
                break;
            case R.id.editCompany_Area:
                // Reuses the intent variable declared in the save case, which is allowed because
                // all cases of a switch share one scope.
                intent = new Intent(this, WhatNeedsSelectActivity.class);
                intent.putExtra("action", "select_area");
                startActivityForResult(intent, SELECT_AREA);
                break;
            case R.id.editCompany_Industry:
                intent = new Intent(this, WhatNeedsSelectActivity.class);
                intent.putExtra("action", "select_industry");
                startActivityForResult(intent, SELECT_INDUSTRY);
                break;
            case R.id.editCompany_Label:
                //跳转到编辑客户标签界面
                intent = new Intent(this, EditCompanyLabelActivity.class);
                //发送所有的客户信息
                intent.putExtra(COMPANY_DETAIL, mCustomerDetailBean);
                // The whole bean is sent so the label screen can preselect the current values and
                // return an edited copy.
                startActivityForResult(intent, EDIT_LABEL);
                break;
            case R.id.editCompany_rlParticipate:
                // Only users whose bean reports the right may change participants; everyone else
                // gets a toast.
                if (mCustomerDetailBean != null && mCustomerDetailBean.isHasRight()) {
                    intent = new Intent(this, ManageMembersActivity.class);
                    //添加一个标识
                    intent.putExtra("SOURCE", SOURCE);
                    intent.putExtra(COMPANY_DETAIL, mCustomerDetailBean);
                    startActivityForResult(intent, MANAGE_MEMBERS);
                } else {
                    AppUtils.showToast(R.string.has_no_right);//权限判断
                }
                break;
        }
    }

    /**
     * Rebuilds the tag row from the bean's role type and customer type, with at most two tags,
     * both using one shared LayoutParams instance.
     */
    private void setCustomerLabel() {
        // Clears old tags first, because this runs again after each label edit and would otherwise
        // add duplicates.
        mLlCustomerLabel.removeAllViews();//先行清空
        MyCustomerDetailBean.DetailBean detailBean = mCustomerDetailBean.getDetail();
        String roleTypeText = detailBean.getRoleType();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = AppUtils.dp2px(5);
        params.rightMargin = AppUtils.dp2px(5);
        if (roleTypeText != null && !roleTypeText.isEmpty()) {
            // Role values equal to the type strings are shown with the display strings; any other
            // non-empty value is shown unchanged.
            if (roleTypeText.equals(getString(R.string.type_client))) {
                roleTypeText = getString(R.string.customer);
            } else if (roleTypeText.equals(getString(R.string.type_provider))) {
                roleTypeText = getString(R.string.supplier);
            }
            TextView tv = new TextView(this);
            tv.setText(roleTypeText);
            tv.setBackgroundColor(ContextCompat.getColor(this, R.color.FDF3EB));
            tv.setTextColor(ContextCompat.getColor(this, R.color.EA7339));
            tv.setPadding(AppUtils.dp2px(10), 0, AppUtils.dp2px(10), 0);
            tv.setLayoutParams(params);
            mLlCustomerLabel.addView(tv);//初始化设置
        }
        String customerType = detailBean.getCustomerType();
        if (customerType != null && !customerType.isEmpty()) {
            // Drops the last two characters. The label screen builds this value as the level text
            // plus R.string.customer, so a value needs at least two characters here.
            customerType = customerType.substring(0, customerType.length() - 2);//去掉末尾两个字
            TextView tv = new TextView(this);
            tv.setText(customerType);
            tv.setBackgroundColor(ContextCompat.getColor(this, R.color.FDF3EB));
            tv.setTextColor(ContextCompat.getColor(this, R.color.EA7339));
            tv.setPadding(AppUtils.dp2px(10), 0, AppUtils.dp2px(10), 0);
            tv.setLayoutParams(params);
            mLlCustomerLabel.addView(tv);//初始化设置
        }
    }

    /**
     * Closes the screen once the save succeeds.
     */
    public void commitSuccess() {
        finish();
    }
}
