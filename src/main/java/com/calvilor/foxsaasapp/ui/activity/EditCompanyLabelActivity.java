/*
 * Lets the user pick a customer's role type and customer level as toggle tags. initView preselects
 * the tags from the bean in the COMPANY_DETAIL extra and keeps the current choices in mRoleType
 * and mCustomerType. clickRole and clickLevel update those fields as tags are tapped. On confirm,
 * the SOURCE extra decides the outcome: if it matches CompanyActivity the whole customer is sent
 * to the server with the new labels. Otherwise the edited bean is returned to the caller with
 * result code 0 and the screen finishes.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.util.AppUtils;
import app.util.StringUtils;
import app.presenter.UpdateCustomerLabelObserver;
import app.presenter.EditCompanyLabelPresenter;
import app.util.StatusBarUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.MyCustomerDetailBean;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.calvilor.foxsaasapp.ui.view.SelectTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑企业标签（角色类型与客户等级）
 */

public class EditCompanyLabelActivity extends BaseActivity {
    //标识码，发送和接收时的标识码
    public static final int EDIT_COMPANY_LABEL = 0;
    public SelectTextView mLabelCustomer;       //客户
    public SelectTextView mLabelSupplier;    //供应商
    public SelectTextView mLabelImportant;     //重要影响
    public SelectTextView mLabelNormal;  //一般影响
    public SelectTextView mLabelGeneral;   //普通
    public SelectTextView mLabelNone;       //无
    public LinearLayout mLlType;
    public RelativeLayout mToolbarLeft;
    public MyCustomerDetailBean mCustomerDetailBean;
    /**
     * Current role choice: a type string or "" when neither role tag is selected.
     */
    public String mRoleType;
    /**
     * Current level choice: level text plus R.string.customer, or "" when no level tag is
     * selected.
     */
    public String mCustomerType;
    /**
     * Caller tag from the SOURCE extra; null when the caller sent no such extra.
     */
    public String mSource;

    @Override
    public Object getLayout() {
        return R.layout.activity_edit_company_label;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setColor(this, Color.WHITE, 0);
        //接收信息，设置之前已经设置过的值（上次值）
        mCustomerDetailBean = (MyCustomerDetailBean) getIntent().getSerializableExtra("COMPANY_DETAIL");
        mSource = getIntent().getStringExtra("SOURCE");
        // The bean extra is required here; there is no null check before it is read.
        MyCustomerDetailBean.DetailBean detailBean = mCustomerDetailBean.getDetail();
        mRoleType = detailBean.getRoleType();
        if (mRoleType != null && !mRoleType.isEmpty()) {
            if (mRoleType.equals(getString(R.string.type_client))) {
                mLabelCustomer.setSelect(true);
            } else if (mRoleType.equals(getString(R.string.type_provider))) {
                mLabelSupplier.setSelect(true);
            }
        }
        mCustomerType = detailBean.getCustomerType();
        if (mCustomerType != null && !mCustomerType.isEmpty()) {
            // Removes the two characters that clickLevel appends, so the rest can be compared with
            // the level strings; a value must have at least two characters.
            String level = mCustomerType.substring(0, mCustomerType.length() - 2);//去掉末尾两个字
            if (level.equals(getString(R.string.level_important))) {
                mLabelImportant.setSelect(true);
            } else if (level.equals(getString(R.string.level_normal))) {
                mLabelNormal.setSelect(true);
            } else if (level.equals(getString(R.string.level_general))) {
                mLabelGeneral.setSelect(true);
            } else if (level.equals(getString(R.string.level_none))) {
                mLabelNone.setSelect(true);
            }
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
            case R.id.white_toolbar_tvRight://发送两个值，企业角色类型，客户等级类型
                //找到源头（谁传递的值就执行相应的逻辑操作）
                if (TextUtils.equals(mSource, CompanyActivity.class.toString())) {
                    // 执行相关的变更操作
                    MyCustomerDetailBean.DetailBean detailBean = mCustomerDetailBean.getDetail();
                    HashMap<String, String> params = new HashMap<>();
                    // Values are copied from the bean as they are; HashMap accepts null values, so
                    // null fields go into the map as null.
                    params.put("address", detailBean.getAddress());
                    params.put("area", "");
                    params.put("city", detailBean.getCity());
                    params.put("customerId", detailBean.getCustomerId());
                    params.put("customerName", detailBean.getCustomerName());
                    // The bean is updated before each put so the map carries the edited label
                    // values.
                    detailBean.setCustomerType(mCustomerType);//修改之后的值
                    params.put("customerType", detailBean.getCustomerType());
                    params.put("description", detailBean.getDescription());
                    params.put("employeeNumber", detailBean.getEmployeeNumber());
                    params.put("industry", detailBean.getIndustry());
                    params.put("industryDetail", detailBean.getIndustryDetail());
                    params.put("isUpdateShare", "false");
                    params.put("phone", detailBean.getPhone());
                    params.put("province", detailBean.getProvince());
                    detailBean.setRoleType(mRoleType);
                    params.put("roleType", detailBean.getRoleType());
                    StringBuilder builder = new StringBuilder();
                    List<MyCustomerDetailBean.DetailBean.CustomerShareListBean> customerShareList = detailBean.getCustomerShareList();
                    // Needs a non-null share list; its user ids are joined with commas, for
                    // example "u1,u2".
                    for (int i = 0; i < customerShareList.size(); i++) {
                        builder.append(customerShareList.get(i).getUserId());
                        if (i < customerShareList.size() - 1) {
                            builder.append(",");
                        }
                    }
                    params.put("toUserIds", builder.toString());
                    params.put("website", detailBean.getWebsite());
                    EditCompanyLabelPresenter presenter = new EditCompanyLabelPresenter(this);
                    Map sign = StringUtils.withParam("userId", AppUtils.getUserId(), params);
                    // The update request is passed through StringUtils.bindRequest with the
                    // presenter before it is subscribed.
                    presenter.subscribe(StringUtils.bindRequest(presenter, presenter.api.updateCustomer((Map) sign)), new UpdateCustomerLabelObserver(presenter, presenter.view));
                } else {
                    MyCustomerDetailBean.DetailBean detailBean = mCustomerDetailBean.getDetail();
                    //不执行网络请求的操作，直接返回修改结果
                    detailBean.setCustomerType(mCustomerType);
                    detailBean.setRoleType(mRoleType);
                    Intent intent = new Intent();
                    intent.putExtra("COMPANY_DETAIL", mCustomerDetailBean);
                    setResult(EDIT_COMPANY_LABEL, intent);
                    finish();
                }
                break;
            case R.id.editCompanyLabel_customer:
            case R.id.editCompanyLabel_supplier:
                clickRole(view.getId());
                break;
            case R.id.editCompanyLabel_important:
            case R.id.editCompanyLabel_normal:
            case R.id.editCompanyLabel_general:
            case R.id.editCompanyLabel_none:
                clickLevel(view.getId());
                break;
        }
    }

    /**
     * 切换角色类型（客户/供应商）
     *
     * @param id 被点击的控件id
     */
    private void clickRole(@IdRes int id) {
        // Works like a pair of radio buttons where none may be selected. Tapping the selected role
        // clears it to "", and tapping the other role deselects the first one.
        if (id == R.id.editCompanyLabel_customer) {//客户
            if (mLabelCustomer.isSelect()) {
                mLabelCustomer.setSelect(false);
                mRoleType = "";
            } else {
                mLabelSupplier.setSelect(false);
                mLabelCustomer.setSelect(true);
                mRoleType = getString(R.string.type_client);
            }
        } else if (id == R.id.editCompanyLabel_supplier) {//供应商
            if (mLabelSupplier.isSelect()) {
                mLabelSupplier.setSelect(false);
                mRoleType = "";
            } else {
                mLabelCustomer.setSelect(false);
                mLabelSupplier.setSelect(true);
                mRoleType = getString(R.string.type_provider);
            }
        }
    }

    /**
     * Treats every child of mLlType as a SelectTextView; a child of another type would fail the
     * cast.
     */
    private void clickLevel(@IdRes int id) {
        String customerType = getString(R.string.customer);
        for (int i = 0; i < mLlType.getChildCount(); i++) {
            SelectTextView stv = (SelectTextView) mLlType.getChildAt(i);
            // Builds the stored value from the tag's text, for example a tag showing X gives X
            // followed by the R.string.customer text.
            String type = stv.getText() + customerType;
            if (id == stv.getId()) {
                // The tapped tag toggles and every other tag is deselected, so at most one level
                // stays selected; tapping the selected one leaves none and sets "".
                if (stv.isSelect()) {
                    stv.setSelect(false);
                    mCustomerType = "";
                } else {
                    stv.setSelect(true);
                    mCustomerType = type;
                }
            } else {
                stv.setSelect(false);
            }
        }
    }

    /**
     * Closes the screen once the label update succeeds.
     */
    public void commitSuccess() {
        finish();
    }
}
