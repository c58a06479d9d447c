/*
 * Hosts one add-or-edit form for customer-related data in fl_container. onCreate reads from the
 * intent the action (编辑 means edit), a type naming the record kind, an optional modularType and a
 * SerializableMap under map. When not editing, it builds a customer reference if customerName and
 * customerId are both present. It then picks the fragment and its arguments from type and, for
 * contract orders, from modularType. The title comes from StringUtils.getTitle with the same
 * action and type, and the back arrow just finishes.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.util.StringUtils;
import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.ContractOrderDetailBean;
import com.calvilor.foxsaasapp.model.CustomerSearchBean;
import com.calvilor.foxsaasapp.model.SalesOpportunityDetailBean;
import com.calvilor.foxsaasapp.model.SerializableMap;
import com.calvilor.foxsaasapp.ui.fragment.AddEditAfterSalesRecordFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditTaskScheduleFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能:新建或编辑客户相关数据
 */
public class AddEditCustomerDataActivity extends BaseActivity {

    public ImageView mIvTitleBarBack;
    public TextView mTvTitleBarName;

    public String mCustomerName;
    public String mCustomerId;
    public SerializableMap mParamsMap;
    /**
     * Defaults to 0 when the intent has no modularType; for contract orders the values 0 to 3
     * decide which extras are passed.
     */
    public String mModularType = "0";//客户模块类型

    /**
     * 界面点击事件的回调
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                this.finish();
                break;
        }
    }

    @Override
    public void setStatusColor() {
        // Overrides the base status bar hook with a white bar and light-bar styling through
        // AppUtils.
        AppUtils.setStatusBarColor(this, Color.WHITE, 0);
        AppUtils.setLightStatusBar(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_follow_up_layout);
        // Must run after setContentView, because it finds mTvTitleBarName in the inflated layout
        // that the title setText below uses.
        ButterKnife.bind(this);
        //接收Intent数据
        Intent intent = getIntent();
        //操作类型
        String action = intent.getAction();
        //模块
        String type = intent.getStringExtra("type");
        // The extra is read twice, so a missing value leaves the default 0 in place instead of
        // null.
        if (intent.getStringExtra("modularType") != null) {
            mModularType = intent.getStringExtra("modularType");
        }
        //需要编辑的Map数据
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The cast throws ClassCastException if map holds another type; a missing key leaves
            // mParamsMap null.
            mParamsMap = (SerializableMap) bundle.get("map");
        }
        // When editing, customer name and id are ignored, so customerBean stays null and the edit
        // paths depend on mParamsMap.
        if (!TextUtils.equals(action, "编辑")) {
            mCustomerName = intent.getStringExtra("customerName");
            mCustomerId = intent.getStringExtra("customerId");
        }
        String title = StringUtils.getTitle(action, type);
        mTvTitleBarName.setText(title);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        CustomerSearchBean.ListBean customerBean = null;
        // Both name and id must be non-empty; with only one of them, no customer is passed to the
        // fragment.
        if (!TextUtils.isEmpty(mCustomerName) && !TextUtils.isEmpty(mCustomerId)) {
            customerBean = new CustomerSearchBean.ListBean();
            customerBean.setCustomerName(mCustomerName);
            customerBean.setCustomerId(mCustomerId);
        }
        Fragment fragment = null;
        // A switch on a String throws NullPointerException if type is missing; an unknown type
        // leaves fragment null, so nothing is added to the container.
        switch (type) {
            case "销售商机":
                // Edit mode passes the stored salesOpportunityDetailBean, which may be null; if
                // mParamsMap or its map is null, fragment stays null.
                if (TextUtils.equals(action, "编辑")) {
                    if (mParamsMap != null) {
                        Map<String, Object> map = mParamsMap.getMap();
                        if (map != null) {
                            SalesOpportunityDetailBean opportunityDetailBean = (SalesOpportunityDetailBean) map.get("salesOpportunityDetailBean");
                            fragment = new AddEditSalesOpportunityFragment(this, opportunityDetailBean);
                        }
                    }
                } else {
                    // Create mode always puts contactName and contactId, even when null, and adds
                    // customerBean only when present.
                    Map<String, Object> map = new HashMap<>();
                    if (customerBean != null)
                        map.put("customerBean", customerBean);
                    map.put("contactName", intent.getStringExtra("contactName"));
                    map.put("contactId", intent.getStringExtra("contactId"));
                    fragment = new AddEditSalesOpportunityFragment(this, map);
                }
                break;
            case "合同订单":
                Map<String, Object> map = new HashMap<>();
                // Example: modularType 1 with customer A/7 and contact B/9 gives customerBean,
                // contactName=B and contactId=9. Value 2 copies only a stored opportunity, and 3
                // copies a contract only when editing. Any other value leaves map empty, yet the
                // fragment is still created.
                switch (mModularType) {
                    case "0":
                        if (customerBean != null)
                            map.put("customerBean", customerBean);
                        break;
                    case "1":
                        if (customerBean != null)
                            map.put("customerBean", customerBean);
                        map.put("contactName", intent.getStringExtra("contactName"));
                        map.put("contactId", intent.getStringExtra("contactId"));
                        break;
                    case "2":
                        if (mParamsMap != null) {
                            if (mParamsMap.getMap() != null) {
                                SalesOpportunityDetailBean opportunityDetailBean = (SalesOpportunityDetailBean) mParamsMap.getMap().get("salesOpportunityDetailBean");
                                if (opportunityDetailBean != null)
                                    map.put("salesOpportunityDetailBean", opportunityDetailBean);
                            }
                        }
                        break;
                    case "3":
                        if (TextUtils.equals(action, "编辑")) {
                            if (mParamsMap != null) {
                                Map<String, Object> m = mParamsMap.getMap();
                                if (m != null) {
                                    ContractOrderDetailBean contractOrderDetailBean = (ContractOrderDetailBean) m.get("contractOrderDetailBean");
                                    if (contractOrderDetailBean != null)
                                        map.put("contractOrderDetailBean", contractOrderDetailBean);
                                }
                            }
                        }
                        break;
                }
                fragment = new AddEditContractOrderFragment(this, map);
                break;
            case "售后记录":
                // A present mParamsMap takes priority, so it wins over customerBean even in create
                // mode.
                if (mParamsMap != null)
                    fragment = new AddEditAfterSalesRecordFragment(this, mParamsMap.getMap());
                else
                    fragment = new AddEditAfterSalesRecordFragment(this, customerBean);
                break;
            case "任务日程":
                Map<String, Object> listMap = new HashMap<>();
                // With a customer, modularType 1 passes the contact extras and any other value
                // passes the customer's id and name; modularType is added in both cases.
                if (customerBean != null) {
                    if (mModularType != null && TextUtils.equals(mModularType, "1")) {
                        listMap.put("contactName", intent.getStringExtra("contactName"));
                        listMap.put("contactId", intent.getStringExtra("contactId"));
                    } else {
                        listMap.put("customerId", customerBean.getCustomerId());
                        listMap.put("customerName", customerBean.getCustomerName());
                    }
                    listMap.put("modularType", mModularType);
                    fragment = new AddEditTaskScheduleFragment(this, listMap);
                } else {
                    // Without a customer, the stored map is passed, or null when none was given.
                    if (mParamsMap != null)
                        fragment = new AddEditTaskScheduleFragment(this, mParamsMap.getMap());
                    else
                        fragment = new AddEditTaskScheduleFragment(this, null);
                }
                break;
        }
        // commit() only schedules the replace; the fragment is attached after this method returns.
        // A fragment restored into the container is replaced by this one, built from the intent.
        if (fragment != null)
            ft.replace(R.id.fl_container, fragment).commit();
    }
}
