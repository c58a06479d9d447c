/*
 * Shows the detail screen for one contract order. onCreate reads the saleId extra and asks the
 * inner presenter to load the detail, and setDetail renders a loaded bean. The first render fills
 * the header views and builds five tab fragments. A later refresh, started by a matching EventBus
 * string, only passes the new bean to the order fragment. Header buttons open option pickers,
 * built lazily, or a member picker whose result in onActivityResult sends a transfer request
 * through the same presenter.
 */
package com.calvilor.foxsaasapp.ui.activity;

import app.util.AppUtils;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.presenter.BasePresenter;
import app.ui.listener.ContractOrderDetailItemClickListener;
import app.ui.listener.ContractOrderDetailLoadObserver;
import app.ui.listener.ContractOrderDetailFirstLoadObserver;
import app.ui.listener.ContractOrderDetailPageChangeListener;
import app.ui.listener.ContractOrderOptionPickerListener;
import app.ui.listener.ContractOrderSaveSubscriber;
import app.ui.listener.ContractOrderSubscriber;
import app.util.ApiParams;

import app.util.StringUtils;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.ContractOrderDetailBean;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.TabEntity;
import com.calvilor.foxsaasapp.ui.fragment.ContractOrderDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerAfterSaleFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerSalesOpportunityFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerTaskFragment;

import com.bigkoo.pickerview.view.OptionsPickerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the views bound by the companion binding class, the loaded bean and the sale id for the
 * whole lifetime of the screen.
 */
public class ContractOrderDetailActivity extends BaseActivity {

    public TextView mTvContractOrderName;
    public TextView mTvImportance;
    public TextView mTvOrderNumber;
    public TextView mTvTag;
    public CommonTabLayout mTabLayout;

    /**
     * Created lazily by getData and reused for the load, transfer and delete requests.
     */
    public ContractOrderDetailPresenter mPresenter;
    public ContractOrderDetailBean mDetailBean;
    public ContractOrderDetailActivity mContext = this;
    public String mSaleId;
    /**
     * Kept after the first render so that a refresh can update this page in place instead of
     * rebuilding every tab.
     */
    public ContractOrderDetailFragment mContractOrderDetailFragment;

    /**
     * Handles clicks on four header views; any other id falls through the switch and nothing
     * happens.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.tv_more_operate:
                // The picker is built on the first click only and reused afterwards, so its two
                // fixed entries and its listener are created once.
                if (mOperatePV == null) {
                    ArrayList<String> pickerData = new ArrayList<>();
                    pickerData.add("编辑合同");
                    pickerData.add("删除合同");
                    ContractOrderOptionPickerListener listener = new ContractOrderOptionPickerListener(this, pickerData);
                    com.bigkoo.pickerview.configure.PickerOptions builder = new com.bigkoo.pickerview.configure.PickerOptions(1);
                    builder.context = this;
                    builder.optionsSelectListener = listener;
                    mOperatePV = new OptionsPickerView<>(builder);
                    mOperatePV.setPicker(pickerData, null, null);
                }
                mOperatePV.show();
                break;
            case R.id.tv_transfer:
                // Opens the member picker limited to one selection, with an empty preselected
                // list, under request code 1, which onActivityResult checks.
                Intent transferIntent = new Intent(mContext, AddMemberActivity.class);
                ArrayList<FindCompanyUserBean> list = new ArrayList<>();
                transferIntent.putExtra("title", "选择人员");
                transferIntent.putExtra("maxSelect", 1);
                transferIntent.putExtra("SELECT_PARTICIPANT", list);
                startActivityForResult(transferIntent, 1);
                break;
            case R.id.fab_add_btn:
                // Built lazily in the same way as the operate picker, but with two entries handled
                // by the item-click listener.
                if (mFab_add_btnPV == null) {
                    ArrayList<String> pickerData = new ArrayList<>();
                    pickerData.add("售后记录");
                    pickerData.add("任务日程");
                    ContractOrderDetailItemClickListener listener = new ContractOrderDetailItemClickListener(this, pickerData);
                    com.bigkoo.pickerview.configure.PickerOptions builder = new com.bigkoo.pickerview.configure.PickerOptions(1);
                    builder.context = this;
                    builder.optionsSelectListener = listener;
                    mFab_add_btnPV = new OptionsPickerView<>(builder);
                    mFab_add_btnPV.setPicker(pickerData, null, null);
                }
                mFab_add_btnPV.show();
                break;
        }
    }

    /**
     * Builds the request parameters and starts a load; refresh is passed on so that the presenter
     * can pick the observer.
     */
    private void getData(boolean refresh) {
        if (mPresenter == null) {
            mPresenter = new ContractOrderDetailPresenter();
        }
        Map<String, String> params = new HashMap<>();
        // With no saleId extra the request is sent without that key rather than with a null value.
        if (mSaleId != null) {
            params.put("saleId", mSaleId);
        }
        mPresenter.loadDetail(params,refresh);
    }

    /**
     * Renders a loaded bean; the full build runs when refresh is false, and refresh true needs an
     * earlier first render because it uses mContractOrderDetailFragment.
     */
    public final void setDetail(ContractOrderDetailBean detail,boolean refresh) {
        this.mDetailBean = detail;
        if(!refresh){
            //基础信息
            mTvContractOrderName.setText(detail.getSaleName());
            // The importance label is hidden when the value is null or empty, so no blank badge is
            // left behind.
            if (TextUtils.isEmpty(detail.getImportant())) {
                mTvImportance.setVisibility(View.GONE);
            } else {
                mTvImportance.setVisibility(View.VISIBLE);
                mTvImportance.setText(detail.getImportant());
            }
            // The label and separator are always shown; with an empty sale number the text ends
            // right after the colon and space.
            String orderNumberString = getString(R.string.contract_number) + ": ";
            if (!TextUtils.isEmpty(detail.getSaleNo())) {
                orderNumberString = orderNumberString + detail.getSaleNo();
            }
            mTvOrderNumber.setText(orderNumberString);

            String tag = detail.getProgress();
            int visibility = View.GONE;
            ColorStateList backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.EDF0FE));
            int textColor = ContextCompat.getColor(mContext,R.color._506DFA);
            // A null progress is treated as an empty string, which the switch cannot take. Only
            // the four listed values show the tag, each with its own background tint and text
            // colour. Any other value, including null, keeps the GONE default and clears the text.
            switch (tag == null ? "" : tag) {
                case "签约":
                    visibility = View.VISIBLE;
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.E9F8F2));
                    textColor = ContextCompat.getColor(mContext,R.color._28B783);
                    break;
                case "执行中":
                    visibility = View.VISIBLE;
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.FEF0E7));
                    textColor = ContextCompat.getColor(mContext,R.color.F66A12);
                    break;
                case "完毕":
                    visibility = View.VISIBLE;
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.EDEDF3));
                    textColor = ContextCompat.getColor(mContext, R.color._4A4F86);
                    break;
                case "终止":
                    visibility = View.VISIBLE;
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.FDE9EB));
                    textColor = ContextCompat.getColor(mContext, R.color.ED263F);
                    break;
                default:
                    tag = "";
            }
            mTvTag.setVisibility(visibility);
            mTvTag.setText(tag);
            mTvTag.setBackgroundTintList(backgroundTintList);
            mTvTag.setTextColor(textColor);
            ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
            tabEntities.add(new TabEntity("合同订单"));
            tabEntities.add(new TabEntity("客户信息"));
            tabEntities.add(new TabEntity("销售商机"));
            tabEntities.add(new TabEntity("售后记录"));
            tabEntities.add(new TabEntity("任务日程"));
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            // One map instance is shared by all five fragments: it carries the bean and the
            // customer id, and the sale id under both dataId and modularId.
            HashMap<String, Object> params = StringUtils.mapOf("contractOrderDetailBean", detail);
            params.put("customerId", detail.getCustomerId());
            params.put("dataId", detail.getSaleId());
            params.put("modularId", detail.getSaleId());
            mContractOrderDetailFragment = new ContractOrderDetailFragment(mContext, "sales", params);
            fragmentList.add(mContractOrderDetailFragment);
            fragmentList.add(new CustomerDetailFragment(mContext, "sales", params));
            fragmentList.add(new CustomerSalesOpportunityFragment(mContext, "sales", params));
            fragmentList.add(new CustomerAfterSaleFragment(mContext, "sales", params));
            fragmentList.add(new CustomerTaskFragment(mContext, params));
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Every fragment is added to the same container and all but index 0 are hidden, which
            // matches setCurrentTab(0) below; the tab listener later switches visibility using
            // this same list.
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                transaction.add(R.id.fl_detail_container, fragment);
                if (i > 0) {
                    transaction.hide(fragment);
                }
            }
            transaction.commit();
            mTabLayout.setTabData(tabEntities);
            mTabLayout.setCurrentTab(0);
            mTabLayout.setOnTabSelectListener(new ContractOrderDetailPageChangeListener(this, fragmentManager, fragmentList));
        }else{
            // A refresh rebuilds only the bean entry and hands it to the order fragment; the
            // header views and the other tabs keep the data from the first load.
            HashMap<String, Object> params = StringUtils.mapOf("contractOrderDetailBean", detail);
            mContractOrderDetailFragment.updateData(params);
        }
    }

    /**
     * Option pickers for the more-operate button and the floating add button, null until first
     * clicked.
     */
    public OptionsPickerView<String> mOperatePV, mFab_add_btnPV;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 1 that also returns result code 1 starts a transfer;
        // cancellations and other requests return here.
        if (requestCode != 1 || resultCode != 1) {
            return;
        }
        List<FindCompanyUserBean> selectList = (List<FindCompanyUserBean>) data.getSerializableExtra("SELECT_PARTICIPANT");
        if (selectList == null) {
            return;
        }
        // Only the first selected user is used, which matches the maxSelect of 1 sent with the
        // request.
        String toUserIds = selectList.get(0).getUserId();
        Map<String, String> params = new HashMap<>();
        // The transfer targets just this screen's sale, sent under the plural key saleIds.
        params.put("saleIds", mSaleId);
        params.put("toUserIds", toUserIds);
        mPresenter.transferOrder(params);
    }

    /**
     * The layout and bindings must be in place before getData, since the response fills the bound
     * views.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the first load adds the pages anew
        removeRestoredPages();
        setContentView(R.layout.activity_contract_order_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so refresh events only reach a live
        // screen.
        EventBus.getDefault().register(this);
        mSaleId = getIntent().getStringExtra("saleId");
        getData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setStatusColor() {
        // Applies the status bar colour first, then the style and mode helpers.
        AppUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color._0D9161),0);
        AppUtils.applyStatusBarStyle(this);
        AppUtils.applyStatusBarMode(this);
    }

    //刷新合同订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshContractOrder(String s) {
        if (TextUtils.equals(s, "refreshContractOrder")) {
            getData(true);
        }
    }

    /**
     * Inner presenter bound to the enclosing activity; each method adds user parameters with
     * ApiParams.buildUserParams before the request is subscribed.
     */
    public class ContractOrderDetailPresenter extends BasePresenter{
        public final ContractOrderDetailActivity activity = ContractOrderDetailActivity.this;
        //获取合同订单详情
        public void loadDetail(Map<String, String> params, boolean refresh) {
            Map<String, String> map = ApiParams.buildUserParams(params);
            // Only the detail request is wrapped by bindPresenter. A refresh uses
            // ContractOrderDetailLoadObserver and the first load uses
            // ContractOrderDetailFirstLoadObserver, and both receive the refresh flag.
            subscribe(StringUtils.bindPresenter(this,api.getContractOrderDetail(map)), refresh?new ContractOrderDetailLoadObserver(this,mContext,refresh):new ContractOrderDetailFirstLoadObserver(this,mContext,refresh));
        }
        //转让合同订单
        public void transferOrder(Map<String, String> params) {
            Map<String, String> map = ApiParams.buildUserParams(params);
            // The transfer response goes to the save subscriber, which is given the presenter and
            // the activity.
            subscribe(api.transferContractOrder(map), new ContractOrderSaveSubscriber(this,mContext));
        }
        //删除合同订单
        public void deleteOrder(Map<String, String> params) {
            Map<String, String> map = ApiParams.buildUserParams(params);
            // Deletion uses a separate subscriber type from the transfer request.
            subscribe(api.deleteContractOrder(map), new ContractOrderSubscriber(this,mContext));
        }
    }
}
