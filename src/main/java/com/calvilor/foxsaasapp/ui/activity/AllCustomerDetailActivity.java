/*
 * Shows the detail screen of one customer of three kinds, chosen by the "clientType" intent extra:
 * own customers, high-seas customers and potential customers. initData reads the extras, builds a
 * request map and asks AllCustomerDetailPresenter for either the regular or the potential-customer
 * detail. setDetail and setPotentialDetail take a loaded bean. With isRefresh false they fill the
 * header and build the pages inside fl_customer_detail; with isRefresh true they update the
 * existing page. A "refreshMyCustomerList" string on EventBus reruns initData in refresh mode.
 * onClick dispatches by view id to pickers, a phone call, and moving, assigning and collecting
 * requests.
 */
package com.calvilor.foxsaasapp.ui.activity;

import app.ui.listener.AllCustomerActionListener;
import app.ui.listener.AllCustomerAddListener;
import app.ui.listener.AllCustomerCallPermissionCallback;
import app.ui.listener.AllCustomerTabChangeListener;
import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.util.AppUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import app.util.StringUtils;
import app.util.PermissionHelper;

import app.presenter.AllCustomerDetailPresenter;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.Config;
import com.calvilor.foxsaasapp.model.AllCustomerDetailBean;
import com.calvilor.foxsaasapp.model.CustomerDetailBean;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.TabEntity;
import com.calvilor.foxsaasapp.ui.fragment.CustomerAfterSaleFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerContactsFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerContractFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerFollowUpFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerSalesOpportunityFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerTaskFragment;
import com.calvilor.foxsaasapp.ui.fragment.PotentialCustomerDetailFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部客户 -> 我的客户详情、公海客户详情、潜在客户详情
 */

public class AllCustomerDetailActivity extends BaseActivity {
    /**
     * 区分客户的类型(我的客户、公海客户、潜在客户)
     */
    public String mClientType;
    /**
     * Read from the "customerId" extra on every initData call. It is sent as the detail request
     * id, and as "customerIds" when the customer is assigned to another user.
     */
    public String mCustomerId;
    /**
     * Reference to this activity, handed to fragments, listeners and intents as their context.
     */
    public AllCustomerDetailActivity mContext = this;
    /**
     * Replaced by a new presenter on every initData call, including each EventBus refresh.
     */
    public AllCustomerDetailPresenter mPresenter;

    /**
     * Stored by setDetail; while it is null, the call and collect actions in onClick do nothing.
     */
    public AllCustomerDetailBean mDetailBean;
    public FloatingActionButton mFabAddCustomer;
    /**
     * Built on the first tap of the add button and reused afterwards, so its items are fixed by
     * the client type at that moment.
     */
    public OptionsPickerView<String> mFab_add_customerPV;
    /**
     * Built on the first tap of the more-operations text and reused afterwards.
     */
    public OptionsPickerView<String> mTv_more_operatePV;
    public TextView mTvTitleBarName;
    public TextView mTvCustomerName;
    public TextView mTvCustomerLocation;
    public TextView mTvCustomerIndustry;
    public LinearLayout mLlCustomerTotal;
    public CommonTabLayout mTabLayout;
    /**
     * Pages in tab order, so index i belongs to tab i; filled only on the first setDetail call.
     */
    public ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Kept separately because a refresh pushes the new bean only to this first page.
     */
    public CustomerDetailFragment mCustomerDetailFragment;
    public FrameLayout mFlCustomerDetail;
    public TextView mTvMoreOperate;
    public LinearLayout mLl_customer_operate;
    public TextView mTvContactHim;
    public TextView mTvPutInMine;
    public LinearLayout mLl_high_seas_customer_operate;
    public RelativeLayout mRlTitleBar;
    public LinearLayout mLl_potential_customer_operate;

    /**
     * Stored by setPotentialDetail. It is read by the put-in-mine and add-follow-up actions and by
     * setAddToMyCustomer.
     */
    public CustomerDetailBean mPotentialDetailBean;
    /**
     * The single page used for potential customers; a refresh updates it instead of adding
     * another.
     */
    public PotentialCustomerDetailFragment mDetailFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the first load adds the pages anew
        removeRestoredPages();
        // The layout must be set before ButterKnife.bind looks up views, and initData writes to
        // bound views such as the title, so these three steps must keep this order.
        setContentView(R.layout.activity_all_customer_detail);
        ButterKnife.bind(this);

        // Paired with the unregister in onDestroy; without it refreshMyCustomerList would receive
        // nothing.
        EventBus.getDefault().register(this);

        initData(false);
    }

    @Override
    public void setStatusColor() {
        AppUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color._1E38CC), 0);
        AppUtils.applyStatusBarStyle(this);
        AppUtils.applyStatusBarMode(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep calling
        // refreshMyCustomerList on it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because initData changes views. Every String posted on EventBus
     * arrives here, but only the exact text "refreshMyCustomerList" triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMyCustomerList(String message) {
        if (TextUtils.equals(message, "refreshMyCustomerList")) {
            initData(true);
        }
    }

    /**
     * @param isRefresh 是否刷新数据
     */
    private void initData(boolean isRefresh) {
        // The same intent is read again on refresh, so type and id stay the ones the screen was
        // opened with.
        Intent intent = getIntent();
        mClientType = intent.getStringExtra("clientType");
        mCustomerId = intent.getStringExtra("customerId");
        Map<String, String> map = new HashMap<>();
        mPresenter = new AllCustomerDetailPresenter(this);

        // Potential customers are requested with the "resCustomerId" key and no clientType; the
        // other kinds use "customerId".
        if (TextUtils.equals(mClientType, "潜在客户")) {
            String title = getString(R.string.potential_customers) + "详情";
            mTvTitleBarName.setText(title);
            map.put("resCustomerId", mCustomerId);
            mPresenter.getPotentialCustomerDetail(map, isRefresh);
        } else {
            // If clientType matches neither branch, for example when the extra is missing, the
            // title stays empty and the regular detail is requested with no clientType key.
            String title = "";
            if (TextUtils.equals(mClientType, "我的客户")) {
                title = getString(R.string.my_customers) + "详情";
                // Own customers send an empty clientType and high-seas customers send "1"; the
                // same "1" is added when a high-seas customer is assigned in onActivityResult.
                map.put("clientType", "");
            } else if (TextUtils.equals(mClientType, "公海客户")) {
                title = getString(R.string.high_seas_customers) + "详情";
                map.put("clientType", "1");
                // These visibility changes run again on each refresh with the same result.
                mFabAddCustomer.setVisibility(View.GONE);//隐藏”添加跟进、合同“等操作
                mLl_customer_operate.setVisibility(View.GONE);//隐藏下面的”操作“
                mLl_high_seas_customer_operate.setVisibility(View.VISIBLE);//显示公海客户的操作
            }
            mTvTitleBarName.setText(title);
            map.put("customerId", mCustomerId);
            mPresenter.getCustomerDetail(map, isRefresh);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                mContext.finish();
                break;
            case R.id.tv_more_operate: {//更多操作
                // The picker is created once, and the listener receives the same list the picker
                // shows, in this order.
                if (mTv_more_operatePV == null) {
                    ArrayList<String> options1Items = new ArrayList<>();
                    options1Items.add("编辑客户");
                    options1Items.add("转移客户");
                    options1Items.add("释放到公海");
                    options1Items.add("删除客户");

                    AllCustomerActionListener listener = new AllCustomerActionListener(this, options1Items);
                    PickerOptions pickerOptions = new PickerOptions(1);
                    pickerOptions.context = this;
                    pickerOptions.optionsSelectListener = listener;
                    mTv_more_operatePV = new OptionsPickerView<>(pickerOptions);
                    mTv_more_operatePV.setPicker(options1Items, null, null);
                }
                mTv_more_operatePV.show();
                break;
            }
            case R.id.tv_contact_him://联系他
                // Nothing happens until setDetail has stored a bean.
                if (mDetailBean == null) break;
                // A null or empty phone shows a toast instead of asking for the call permission.
                if (!TextUtils.isEmpty(mDetailBean.getPhone())) {
                    callPhone(mDetailBean.getPhone());
                } else {
                    AppUtils.showToast("暂无电话可拨打");
                }
                break;
            case R.id.tv_put_in_mine: {//放入“我的客户”
                // When the check fails, onClick returns without sending a request.
                if (!AppUtils.isOperationAllowed("该", mContext)) return;

                CustomerDetailBean.CustomerInfoBean customerInfoBean = mPotentialDetailBean.getCustomerInfo();

                // The request identifies the customer by its resource id. The false flag here is
                // the only difference from the add-follow-up request below, which passes true.
                Map<String, String> map = StringUtils.newHashMap("customerSource", "NORM");
                map.put("resourceCustomerId", customerInfoBean.getResourceCustomerId());

                mPresenter.putInMyCustomer(map, false);
                break;
            }
            case R.id.fab_add_customer:
                if (mFab_add_customerPV == null) {
                    ArrayList<String> options1Items = new ArrayList<>();
                    options1Items.add("跟进记录");
                    options1Items.add("联系人");
                    options1Items.add("销售商机");
                    options1Items.add("合同订单");
                    options1Items.add("售后记录");
                    // Follows the same rule as the tab list in setDetail, so picker item i matches
                    // tab i + 1, since tab 0 is the customer info page.
                    if (!TextUtils.equals(mClientType, "潜在客户")) {
                        options1Items.add("任务日程");
                    }

                    AllCustomerAddListener listener = new AllCustomerAddListener(this, options1Items);
                    PickerOptions pickerOptions = new PickerOptions(1);
                    pickerOptions.context = this;
                    pickerOptions.optionsSelectListener = listener;
                    mFab_add_customerPV = new OptionsPickerView<>(pickerOptions);
                    mFab_add_customerPV.setPicker(options1Items, null, null);
                }
                mFab_add_customerPV.show();
                break;
            case R.id.tv_add_follow_up: {//添加跟进（放入我的客户并显示添加跟进）
                if (!AppUtils.isOperationAllowed("该", mContext)) return;
                CustomerDetailBean.CustomerInfoBean customerInfoBean = mPotentialDetailBean.getCustomerInfo();

                // A customer already added opens the add-report screen directly; otherwise it is
                // first moved into own customers with the flag set to true.
                if (customerInfoBean.isAddToCustomer()) {
                    //跳到“添加跟进记录”界面
                    Intent intent = new Intent(mContext, AddReportsActivity.class);
                    intent.setAction("VISIT_REPORT");
                    intent.putExtra("CustomerName", customerInfoBean.getCustomerName());
                    intent.putExtra("CustomerId", customerInfoBean.getCustomerId());
                    startActivity(intent);
                } else {
                    Map<String, String> map = StringUtils.newHashMap("customerSource", "NORM");
                    map.put("resourceCustomerId", customerInfoBean.getResourceCustomerId());

                    mPresenter.putInMyCustomer(map, true);
                }
                break;
            }
            case R.id.rl_distribution_customer: {//公海客户 -> 分配下级
                // Opens the member picker limited to one choice with nothing preselected; request
                // code 1 is checked in onActivityResult.
                Intent intent = new Intent(mContext, AddMemberActivity.class);
                ArrayList<FindCompanyUserBean> participantsList = new ArrayList<>();
                intent.putExtra("title", "选择人员");
                intent.putExtra("maxSelect", 1);
                intent.putExtra("SELECT_PARTICIPANT", participantsList);
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.rl_collect_customer: {//收藏客户
                if (mDetailBean == null) break;
                // The single customer id goes under the "customerIds" key, and the text passed as
                // the second argument is handed to the presenter with it.
                HashMap<String, String> map = new HashMap<>();
                map.put("customerIds", mDetailBean.getCustomerId());

                mPresenter.collectCustomer(map, "收藏成功");
                break;
            }
            default:
                break;
        }
    }

    public void callPhone(String phone) {
        // Only the call permission is requested. The number travels inside
        // AllCustomerCallPermissionCallback, and the result is matched by
        // Config.RequestCode.PHONE.
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        PermissionHelper.requestPermissions(this, Config.RequestCode.PHONE, permissions, new AllCustomerCallPermissionCallback(this, phone));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes only from the distribution action; result code 1 is a custom value,
        // not RESULT_OK, which is -1.
        if (requestCode == 1 && resultCode == 1) {
            List<FindCompanyUserBean> participantsList = (List<FindCompanyUserBean>) data
                    .getSerializableExtra("SELECT_PARTICIPANT");

            if (participantsList != null) {
                // Only the first selected user is used, matching maxSelect 1 in the request.
                String userId = participantsList.get(0).getUserId();
                Map<String, String> map = new HashMap<>();
                // The id comes from the intent extra, so assigning does not depend on the loaded
                // detail bean.
                map.put("customerIds", mCustomerId);
                map.put("toUserIds", userId);//下级用户ID

                if (TextUtils.equals(mClientType, "公海客户")) {
                    map.put("clientType", "1");
                }
                mPresenter.distributeCustomer(map);
            }
        }
    }

    public void setDetail(AllCustomerDetailBean detailBean, boolean isRefresh) {
        mDetailBean = detailBean;

        // The header fields are rewritten on every call, first load and refresh alike.
        mTvCustomerName.setText(detailBean.getCustomerName());

        // When city is null or empty, only the province is shown; otherwise province, "/" and city
        // go through StringUtils.concat. Industry below follows the same rule.
        String province = detailBean.getProvince();
        String city = detailBean.getCity();
        if (!TextUtils.isEmpty(city)) {
            province = StringUtils.concat(province, "/", city);
        }
        mTvCustomerLocation.setText(province);

        String industry = detailBean.getIndustry();
        String industryDetail = detailBean.getIndustryDetail();
        if (!TextUtils.isEmpty(industryDetail)) {
            industry = StringUtils.concat(industry, "/", industryDetail);
        }
        mTvCustomerIndustry.setText(industry);

        // A null list leaves the current children in place. A non-null list clears them first, so
        // a refresh does not duplicate the counters.
        List<AllCustomerDetailBean.TotalCountBean> totalCount = detailBean.getTotalCount();
        if (totalCount != null) {
            mLlCustomerTotal.removeAllViews();
            for (int i = 0; i < totalCount.size(); i++) {
                View childView = createChildView(totalCount.get(i));
                mLlCustomerTotal.addView(childView);
            }
        }

        // First load only: the tab titles, the pages and the tab listener are built once here.
        if (!isRefresh) {
            ArrayList<CustomTabEntity> list = new ArrayList<>();
            list.add(new TabEntity("客户信息"));
            list.add(new TabEntity("跟进记录"));
            list.add(new TabEntity("联系人"));
            list.add(new TabEntity("销售商机"));
            list.add(new TabEntity("合同订单"));
            list.add(new TabEntity("售后记录"));
            if (!TextUtils.equals(mClientType, "潜在客户")) {
                list.add(new TabEntity("任务日程"));
            }

            // One map instance is passed to every page, and keys are added between constructions:
            // "dataId" after the info page is built, and "modularId" only just before the task
            // page.
            HashMap<String, Object> customerDetailBeanMap = StringUtils.newHashMap("customerDetailBean", detailBean);
            customerDetailBeanMap.put("type", mClientType);
            //客户信息
            mCustomerDetailFragment = new CustomerDetailFragment(mContext, "customer", customerDetailBeanMap);
            mFragments.add(mCustomerDetailFragment);

            customerDetailBeanMap.put("dataId", detailBean.getCustomerId());
            //跟进记录
            mFragments.add(new CustomerFollowUpFragment(mContext, "customer", customerDetailBeanMap));
            //联系人
            mFragments.add(new CustomerContactsFragment(mContext, "customer", customerDetailBeanMap));
            //销售商机
            mFragments.add(new CustomerSalesOpportunityFragment(mContext, "customer", customerDetailBeanMap));
            //合同订单
            mFragments.add(new CustomerContractFragment(mContext, "customer", customerDetailBeanMap));
            //售后记录
            mFragments.add(new CustomerAfterSaleFragment(mContext, "customer", customerDetailBeanMap));

            if (!TextUtils.equals(mClientType, "潜在客户")) {
                //任务日程
                customerDetailBeanMap.put("modularId", detailBean.getCustomerId());

                mFragments.add(new CustomerTaskFragment(mContext, customerDetailBeanMap));
            }

            // Every page goes into the same container in one transaction, and all but index 0 are
            // hidden, so the customer info page shows first.
            FragmentManager supportFragmentManager = mContext.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                Fragment fragment = mFragments.get(i);
                fragmentTransaction.add(R.id.fl_customer_detail, fragment);
                if (i > 0) {
                    fragmentTransaction.hide(fragment);
                }
            }
            fragmentTransaction.commit();

            // The tabs must exist before changeTitleStyle runs, because it loops over getTabCount.
            mTabLayout.setTabData(list);
            changeTitleStyle(0);
            //监听切换按钮，切换 “Fragment、顶部标题”
            mTabLayout.setOnTabSelectListener(new AllCustomerTabChangeListener(mContext, supportFragmentManager));
        } else {
            // Refresh path: a fresh map holding only the bean goes to the info page, while the
            // other pages and the tabs stay as built.
            HashMap<String, Object> customerDetailBeanMap = StringUtils.newHashMap("customerDetailBean", detailBean);
            mCustomerDetailFragment.updateData(customerDetailBeanMap);
        }
    }

    public void setPotentialDetail(CustomerDetailBean detailBean, boolean isRefresh) {
        mPotentialDetailBean = detailBean;

        if (!isRefresh) {
            // First load only; unlike setDetail, a refresh does not rewrite the header.
            CustomerDetailBean.CustomerInfoBean customerInfoBean = mPotentialDetailBean.getCustomerInfo();

            mTvCustomerName.setText(customerInfoBean.getCustomerName());

            String province = customerInfoBean.getProvince();
            String city = customerInfoBean.getCity();
            if (!TextUtils.isEmpty(city)) {
                province = StringUtils.concat(province, "/", city);
            }
            mTvCustomerLocation.setText(province);

            // Potential customers take the industry from getIndustryType instead of getIndustry.
            String industry = customerInfoBean.getIndustryType();
            String industryDetail = customerInfoBean.getIndustryDetail();
            if (!TextUtils.isEmpty(industryDetail)) {
                industry = StringUtils.concat(industry, "/", industryDetail);
            }
            mTvCustomerIndustry.setText(industry);

            // The potential screen has no counters, tabs or add button, only its own action bar.
            mLlCustomerTotal.setVisibility(View.GONE);//隐藏数量统计
            mTabLayout.setVisibility(View.GONE);//隐藏标签栏
            mFabAddCustomer.setVisibility(View.GONE);//隐藏”添加跟进、合同“等操作
            mLl_customer_operate.setVisibility(View.GONE);//隐藏下面的”操作“
            mLl_potential_customer_operate.setVisibility(View.VISIBLE);//显示”添加跟进、放入我的客户“操作

            // Passes false, so a customer already added is only marked, without opening the
            // add-report screen.
            if (customerInfoBean.isAddToCustomer()) {
                //把”放入我的客户“显示为已放入
                setAddToMyCustomer(customerInfoBean.getCustomerId(), false);
            }

            // Only one page is added here, so nothing needs to be hidden.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            mDetailFragment = new PotentialCustomerDetailFragment(mContext, mPresenter, mPotentialDetailBean);
            fragmentTransaction.add(R.id.fl_customer_detail, mDetailFragment)
                    .commit();
        } else {
            // A refresh hands the stored bean to the existing page.
            mDetailFragment.updateData(mPotentialDetailBean);
        }
    }

    /**
     * 标签页切换时改变标签标题样式
     */
    public final void changeTitleStyle(int position) {
        // Example with seven tabs and position 2: tab 2 gets size 16 and the selected style, and
        // the six others get size 14 and the unselected style.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (i == position) {
                mTabLayout.getTitleView(i).setTextSize(16);
                StringUtils.setTabTitleSelected(mTabLayout, i, true);
            } else {
                mTabLayout.getTitleView(i).setTextSize(14);
                StringUtils.setTabTitleSelected(mTabLayout, i, false);
            }
        }
    }

    private View createChildView(AllCustomerDetailBean.TotalCountBean bean) {
        // Inflated without a parent, so the size is set explicitly: 90 by 40 dp with a 20 dp left
        // margin.
        RelativeLayout rlChild = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_detail_total_child_view, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(AppUtils.dpToPx(90), AppUtils.dpToPx(40));
        lp.leftMargin = AppUtils.dpToPx(20);
        rlChild.setLayoutParams(lp);

        TextView tvTotal = rlChild.findViewById(R.id.tv_total);
        String type = bean.getType();
        String text = "";
        // Type "num" shows the count; any other type, including null, shows the amount.
        if (TextUtils.equals(type, "num")) {
            text = String.valueOf(bean.getNum());
        } else {
            text = String.valueOf(bean.getAmount());
        }
        tvTotal.setText(text);

        TextView tvName = rlChild.findViewById(R.id.tv_name);
        tvName.setText(bean.getName());
        return rlChild;
    }

    /**
     * 把“放入我的客户”显示为已放入
     *
     * @param customerId      客户ID
     * @param isAddToCustomer 是否跳到“添加跟进记录”界面
     */
    public void setAddToMyCustomer(String customerId, boolean isAddToCustomer) {
        // The label becomes "已" followed by the put_in_mine string.
        String text = StringUtils.newStringBuilder("已").append(mContext.getString(R.string.put_in_mine)).toString();
        mTvPutInMine.setText(text);
        // Disabling clicks after the listener was set keeps the button from sending the request
        // again.
        mTvPutInMine.setClickable(false);//点击后无反应
        mTvPutInMine.setBackgroundColor(getColor(R.color.F0823A));

        // The add-report screen opens only when this is true, using the name from
        // mPotentialDetailBean and the given id; setPotentialDetail always passes false.
        if (isAddToCustomer) {
            //跳到“添加跟进记录”界面
            Intent intent = new Intent(mContext, AddReportsActivity.class);
            intent.setAction("VISIT_REPORT");
            intent.putExtra("CustomerName"
                    , mPotentialDetailBean.getCustomerInfo().getCustomerName());
            intent.putExtra("CustomerId", customerId);
            startActivity(intent);
        }
    }

}
