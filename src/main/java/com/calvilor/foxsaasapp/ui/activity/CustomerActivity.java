/*
 * One screen that can host any of nine customer pages. onCreate binds the views and reads the
 * intent's type. It then creates the matching fragment with this activity as its context, sets the
 * title bar text and puts the fragment into the content container. callPhone requests the
 * CALL_PHONE permission and hands the number to CustomerCallPhoneListener along with the request.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.ui.listener.CustomerCallPhoneListener;

import app.util.AppUtils;
import app.util.PermissionHelper;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.Config;
import com.calvilor.foxsaasapp.ui.fragment.AfterSalesRecordsFragment;
import com.calvilor.foxsaasapp.ui.fragment.ContractOrderFragment;
import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordFragment;
import com.calvilor.foxsaasapp.ui.fragment.HighSeasCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.MyContactsFragment;
import com.calvilor.foxsaasapp.ui.fragment.MyCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.PotentialCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.SalesOpportunityFragment;
import com.calvilor.foxsaasapp.ui.fragment.WorkSummaryFragment;

/**
 * 所有客户相关页面
 * 跟进记录，潜在客户，联系人，工作总结等
 * 根据传过来的类型，加载对方的fragment
 */
public class CustomerActivity extends BaseActivity {
    /**
     * 潜在客户
     */
    public static final String POTENTIAL_CUSTOMERS = "POTENTIAL_CUSTOMERS";
    /**
     * 公海客户
     */
    public static final String HIGH_SEAS_CUSTOMERS = "HIGH_SEAS_CUSTOMERS";
    /**
     * 我的客户
     */
    public static final String MY_CUSTOMERS = "MY_CUSTOMERS";
    /**
     * 联系人
     */
    public static final String CONTACT = "CONTACT";
    /**
     * 跟进记录
     */
    public static final String FOLLOWUP_RECORD = "FOLLOWUP_RECORD";
    /**
     * 销售机会
     */
    public static final String SALES_OPPORTUNITY = "SALES_OPPORTUNITY";
    /**
     * 工作总结
     */
    public static final String WORK_SUMMARY = "WORK_SUMMARY";
    /**
     * 合同订单
     */
    public static final String CONTRACT_ORDER = "CONTRACT_ORDER";
    /**
     * 售后记录
     */
    public static final String AFTER_SALES_RECORDS = "AFTER_SALES_RECORDS";

    /**
     * Self reference given to each fragment's constructor.
     */
    public CustomerActivity mContext = this;
    public FrameLayout mFl_content_container;
    public TextView mTv_title_bar_name;

    /**
     * Handles the title bar back icon, which closes the activity; the binding class attaches the
     * listener.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The page is chosen from Intent.getType(), the intent's MIME type field and not an extra, so
     * callers must set the type to one of the constants above.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills mFl_content_container and mTv_title_bar_name, which the switch
        // below needs.
        setContentView(R.layout.activity_customer);
        ButterKnife.bind(this);

        String type = getIntent().getType();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // With no type, neither the title nor the content is set, and the container stays empty.
        if (type != null) {
            Fragment fragment = null;
            // Default title, kept for POTENTIAL_CUSTOMERS and also for an unrecognized type, which
            // shows this title but adds no fragment.
            int barName = R.string.potential_customers;
            switch (type) {
                case POTENTIAL_CUSTOMERS:
                    fragment = new PotentialCustomersFragment(mContext);
                    break;
                case HIGH_SEAS_CUSTOMERS:
                    fragment = new HighSeasCustomersFragment(mContext);
                    barName = R.string.high_seas_customers;
                    break;
                case MY_CUSTOMERS:
                    fragment = new MyCustomersFragment(mContext);
                    barName = R.string.my_customers;
                    break;
                case CONTACT:
                    fragment = new MyContactsFragment(mContext);
                    barName = R.string.contact;
                    break;
                case FOLLOWUP_RECORD:
                    fragment = new FollowupRecordFragment(mContext);
                    barName = R.string.followup_record;
                    break;
                case SALES_OPPORTUNITY:
                    fragment = new SalesOpportunityFragment(mContext);
                    barName = R.string.sales_opportunity;
                    break;
                case WORK_SUMMARY:
                    fragment = new WorkSummaryFragment(mContext);
                    barName = R.string.work_summary;
                    break;
                case CONTRACT_ORDER:
                    fragment = new ContractOrderFragment(mContext);
                    barName = R.string.contract_order;
                    break;
                case AFTER_SALES_RECORDS:
                    fragment = new AfterSalesRecordsFragment(mContext);
                    barName = R.string.after_sales_records;
                    break;
                default:
                    break;
            }
            mTv_title_bar_name.setText(barName);
            if (fragment != null) {
                // replace keeps a single page in the container. savedInstanceState is not
                // consulted, so each onCreate builds and commits a new fragment.
                ft.replace(R.id.fl_content_container, fragment).commit();
            }
        }
    }


    /**
     * Requests CALL_PHONE under Config.RequestCode.PHONE; the listener is created with mobile, so
     * the number travels with the request.
     */
    public void callPhone(String mobile) {
        PermissionHelper.requestPermissions(this,
                Config.RequestCode.PHONE,
                new String[]{Manifest.permission.CALL_PHONE},
                new CustomerCallPhoneListener(this, mobile));
    }

    /**
     * Sets a white status bar color, then applies AppUtils.setLightStatusBar.
     */
    @Override
    public void setStatusColor() {
        AppUtils.setStatusBarColor(this, Color.WHITE, 0);
        AppUtils.setLightStatusBar(this);
    }
}
