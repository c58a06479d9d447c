/*
 * Shows one sales opportunity. onCreate reads the opportunityId extra and asks the inner presenter
 * to load its detail. setDetail with isRefresh false fills the header and builds four tab
 * fragments. A "refreshSalesOpportunity" string arriving over EventBus reloads with isRefresh
 * true, which updates only the detail tab. The presenter uses the activity through mContext for
 * its load, transfer and delete subscribers. Buttons open a member picker for transfer, whose
 * result returns through onActivityResult, and two pickers, built once, for more actions and quick
 * add.
 */
package com.calvilor.foxsaasapp.ui.activity;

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

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.tablayout.listener.CustomTabEntity;
import app.presenter.BasePresenter;
import app.saas.core.ui.listener.AddMenuListener;
import app.saas.core.ui.listener.OperateMenuListener;
import app.ui.listener.SalesOpportunityDetailObserver;
import app.ui.listener.SalesOpportunityDetailSubscriber;
import app.saas.core.ui.listener.SalesOpportunityDeleteSubscriber;
import app.ui.listener.SalesOpportunityPagerListener;
import app.saas.core.ui.listener.SalesOpportunityTransferSubscriber;
import app.util.ApiParams;

import app.util.StatusBarUtils;
import app.util.StringUtils;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.SalesOpportunityDetailBean;
import com.calvilor.foxsaasapp.model.TabEntity;
import com.calvilor.foxsaasapp.ui.fragment.CustomerContractFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerTaskFragment;
import com.calvilor.foxsaasapp.ui.fragment.SalesOpportunityDetailFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesOpportunityDetailActivity extends BaseActivity {
    public TextView mTvOpportunityName;
    public TextView mTvImportance;
    public TextView mTvFounder;
    public TextView mTvTag;
    public CommonTabLayout mTabLayout;

    /**
     * Same object as this; the inner presenter and the fragments receive the activity through it.
     */
    public SalesOpportunityDetailActivity mContext = this;
    public String mOpportunityId;
    /**
     * Created lazily by getData; the call in onCreate makes sure it exists before a refresh or
     * onActivityResult uses it.
     */
    public SalesOpportunityDetailPresenter mPresenter;
    //筛选PV(更多操作)
    public OptionsPickerView<String> mOperatePV;
    //筛选PV(快捷添加)
    public OptionsPickerView<String> mFab_add_btnPV;

    /**
     * Set to the latest bean on both the first load and every refresh.
     */
    public SalesOpportunityDetailBean mDetailBean;

    /**
     * Set only on the first load; the refresh branch of setDetail needs it and skips the update
     * while it is null.
     */
    public SalesOpportunityDetailFragment mSalesOpportunityDetailFragment;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the first load adds the pages anew
        removeRestoredPages();
        setContentView(R.layout.activity_sales_opportunity_detail);
        // Must follow setContentView so the binding can find the header views and the tab layout
        // by id.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Read before getData so the first request carries the id; a missing extra leaves it null.
        mOpportunityId = getIntent().getStringExtra("opportunityId");
        getData(false);
    }

    //重写设置状态栏颜色的方法
    @Override
    public void setStatusColor() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.F0701E), 0);
        StatusBarUtils.fitStatusBar(this);
        StatusBarUtils.setStatusBarDark(this);
    }

    //刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSalesOpportunity(String RefreshSalesOpportunity) {
        // Every String posted on EventBus reaches this handler, so the exact value is checked
        // before reloading.
        if (TextUtils.equals(RefreshSalesOpportunity, "refreshSalesOpportunity")) {
            getData(true);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getData(boolean isRefresh) {
        // Reused across calls, so refreshes and transfers go through one presenter.
        if (mPresenter == null) {
            mPresenter = new SalesOpportunityDetailPresenter();
        }
        Map<String, String> params = new HashMap<>();
        // When there is no id the key is left out of the request entirely.
        if (mOpportunityId != null) {
            params.put("opportunityId", mOpportunityId);
        }
        mPresenter.loadDetail(params, isRefresh);
    }


    //切换Title的样式
    public final void changeTitleStyle(int position) {
        // Example with four tabs and position 2: tab 2 gets 16sp text and the selected state,
        // while tabs 0, 1 and 3 get 14sp and the unselected state.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (i == position) {
                mTabLayout.getTitleView(i).setTextSize(16);
                StringUtils.setTabSelected(mTabLayout, i, true);
            } else {
                mTabLayout.getTitleView(i).setTextSize(14);
                StringUtils.setTabSelected(mTabLayout, i, false);
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_bar_back:
                //返回按钮
                finish();
                break;
            case R.id.tv_transfer:
                //转移按钮
                Intent intent = new Intent(mContext, AddMemberActivity.class);
                ArrayList<FindCompanyUserBean> selectParticipantList = new ArrayList<>();
                intent.putExtra("title", "选择人员");
                intent.putExtra("maxSelect", 1);
                intent.putExtra("SELECT_PARTICIPANT", selectParticipantList);
                this.startActivityForResult(intent, 1);
                break;
            case R.id.tv_more_operate:
                //更多按钮
                if (mOperatePV == null) {
                    //初始化更多操作的筛选器
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("编辑商机");
                    dataList.add("删除商机");

                    //更多操作 - 筛选器的监听器
                    OperateMenuListener operateMenuListener = new OperateMenuListener(this, dataList);

                    PickerOptions pickerOptions = new PickerOptions(1);
                    pickerOptions.context = this;
                    pickerOptions.optionsSelectListener = operateMenuListener;
                    // setPicker below passes null for the second and third levels, so the picker
                    // shows this single list.
                    mOperatePV = new OptionsPickerView<>(pickerOptions);
                    //加载更多操作的下拉选项的数据
                    mOperatePV.setPicker(dataList, null, null);
                }
                //显示更多操作的下拉选项
                mOperatePV.show();
                break;
            case R.id.fab_add_btn:
                //添加按钮
                if (mFab_add_btnPV == null) {
                    //初始化快捷添加的筛选器
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("合同订单");
                    dataList.add("任务日程");

                    //快捷添加 - 筛选器的监听器
                    AddMenuListener addMenuListener = new AddMenuListener(this, dataList);

                    PickerOptions pickerOptions = new PickerOptions(1);
                    pickerOptions.context = this;
                    pickerOptions.optionsSelectListener = addMenuListener;
                    mFab_add_btnPV = new OptionsPickerView<>(pickerOptions);
                    //加载快捷添加的下拉选项的数据
                    mFab_add_btnPV.setPicker(dataList, null, null);
                }
                //显示快捷添加的下拉选项
                mFab_add_btnPV.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCodeLocal, int resultCodeLocal, Intent data) {
        super.onActivityResult(requestCodeLocal, resultCodeLocal, data);
        // Only request code 1 from the transfer button is handled, and resultCode must also be 1
        // before data is read.
        switch (requestCodeLocal) {
            case 1:
                if (resultCodeLocal == 1) {
                    List<FindCompanyUserBean> selectParticipantList =
                            (List<FindCompanyUserBean>) data.getSerializableExtra("SELECT_PARTICIPANT");
                    if (selectParticipantList != null) {
                        //转为负责人
                        FindCompanyUserBean findCompanyUserBean = selectParticipantList.get(0);
                        String userId = findCompanyUserBean.getUserId();
                        Map<String, String> transferMapParams = new HashMap<>();
                        // The keys are plural, but each carries one id here: this opportunity and
                        // the chosen user.
                        transferMapParams.put("opportunityIds", mOpportunityId);
                        transferMapParams.put("toUserIds", userId);
                        // mPresenter is set because the getData call in onCreate created it.
                        mPresenter.transferOpportunity(transferMapParams);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * With isRefresh false, fills the header and builds the tabs. With true, only hands the bean
     * to the detail tab, so the header keeps its first-loaded text. A refresh that arrives before
     * the first load has built mSalesOpportunityDetailFragment is ignored.
     */
    public final void setDetail(SalesOpportunityDetailBean bean, boolean isRefresh) {
        mDetailBean = bean;
        if (!isRefresh) {
            //商机名称
            mTvOpportunityName.setText(bean.getOpportunityName());

            // An empty importance hides the label instead of showing blank text.
            if (TextUtils.isEmpty(bean.getImportance())) {
                mTvImportance.setVisibility(View.GONE);
            } else {
                mTvImportance.setVisibility(View.VISIBLE);
                mTvImportance.setText(bean.getImportance());
            }

            //负责人
            String founderStr = getString(R.string.founder) + ": ";
            // Without a charge user name the label keeps only the prefix followed by ": ".
            if (!TextUtils.isEmpty(bean.getChargeUserName())) {
                founderStr = StringUtils.newBuilder(founderStr).append(bean.getChargeUserName()).toString();
            }
            mTvFounder.setText(founderStr);

            //标签（商机进度）

            String tag = bean.getProgress();
            // These defaults are used only for an unknown progress, where the tag is hidden
            // anyway; each known stage sets all three values.
            int visibility = View.GONE;
            ColorStateList backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDF0FE));
            int textColor = ContextCompat.getColor(mContext, R.color._506DFA);

            // Null becomes an empty string because a switch on a null String throws
            // NullPointerException; an unknown or empty progress reaches default, which hides the
            // tag and clears its text.
            switch (tag == null ? "" : tag) {
                case "洽谈":
                    visibility = View.VISIBLE;
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDF0FE));
                    textColor = ContextCompat.getColor(mContext, R.color._506DFA);
                    break;
                case "方案/报价":
                    visibility = View.VISIBLE;
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FEF0E7));
                    textColor = ContextCompat.getColor(mContext, R.color.F66A12);
                    break;
                case "招投标":
                    visibility = View.VISIBLE;
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EAF4FE));
                    textColor = ContextCompat.getColor(mContext, R.color._3594F8);
                    break;
                case "赢单/合同":
                    visibility = View.VISIBLE;
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.E9F8F2));
                    textColor = ContextCompat.getColor(mContext, R.color._28B783);
                    break;
                case "输单":
                    visibility = View.VISIBLE;
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FDE9EB));
                    textColor = ContextCompat.getColor(mContext, R.color.ED263F);
                    break;
                default:
                    tag = "";
                    break;
            }
            mTvTag.setVisibility(visibility);
            mTvTag.setText(tag);
            mTvTag.setBackgroundTintList(backgroundTintList);
            mTvTag.setTextColor(textColor);

            //Tab切换
            ArrayList<CustomTabEntity> tabEntityArray = new ArrayList<>();
            // Four titles in the same order as the four fragments added below; changeTitleStyle(0)
            // and the visibility set in the transaction both treat index 0 as the detail fragment.
            tabEntityArray.add(new TabEntity("销售商机"));
            tabEntityArray.add(new TabEntity("客户信息"));
            tabEntityArray.add(new TabEntity("合同订单"));
            tabEntityArray.add(new TabEntity("任务日程"));

            //Tab切换的Fragment的集合
            ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
            //商机详情
            Map<String, Object> parameters = StringUtils.mapOf("salesOpportunityDetailBean", bean);
            parameters.put("opportunityId", bean.getOpportunityId());
            parameters.put("customerId", bean.getCustomerId());
            parameters.put("dataId", bean.getOpportunityId());
            parameters.put("modularId", bean.getOpportunityId());
            // Kept in a field so later refreshes can update this fragment directly.
            mSalesOpportunityDetailFragment = new SalesOpportunityDetailFragment(mContext, "opportunity", parameters);
            fragmentArrayList.add(mSalesOpportunityDetailFragment);
            //客户详情
            fragmentArrayList.add(new CustomerDetailFragment(mContext, "opportunity", parameters));
            //合同订单
            fragmentArrayList.add(new CustomerContractFragment(mContext, "opportunity", parameters));

            //任务日程
            fragmentArrayList.add(new CustomerTaskFragment(mContext, parameters));
            //添加Fragment, 除第一个外先隐藏
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // All fragments go into one container in one transaction, and only index 0 stays
            // visible; for example, index 2, the contracts fragment, is added and then hidden.
            for (int i = 0; i < fragmentArrayList.size(); i++) {
                Fragment fragment = fragmentArrayList.get(i);
                ft.add(R.id.fl_detail_container, fragment);
                if (i > 0) {
                    ft.hide(fragment);
                }
            }
            // commit schedules the transaction instead of running it at once.
            ft.commit();

            mTabLayout.setTabData(tabEntityArray);
            // Styles tab 0 as selected to match the one fragment left visible.
            changeTitleStyle(0);
            // The listener receives the same FragmentManager and fragment list that were used in
            // the transaction above.
            mTabLayout.setOnTabSelectListener(new SalesOpportunityPagerListener(this,fm,fragmentArrayList));

        } else if (mSalesOpportunityDetailFragment != null) {
            // A refresh gives the detail fragment a new map holding only the bean; the ids from
            // the first load are not sent again.
            Map<String, Object> parameters = StringUtils.mapOf("salesOpportunityDetailBean", bean);
            mSalesOpportunityDetailFragment.updateData(parameters);
        }

    }

    /**
     * An inner, non-static class, so it reaches the activity's mContext when it creates each
     * subscriber.
     */
    public class SalesOpportunityDetailPresenter extends BasePresenter {
        public void loadDetail(Map<String, String> params, boolean isRefresh) {
            Map<String, String> mapParams = ApiParams.buildUserParams(params);
            // The refresh path uses SalesOpportunityDetailObserver and the first load uses
            // SalesOpportunityDetailSubscriber, and both receive isRefresh; only this call is
            // wrapped with StringUtils.compose, while transfer and delete subscribe to the plain
            // api calls.
            subscribe(StringUtils.compose(this, api.getSalesOpportunityDetail(mapParams)),
                    isRefresh ? new SalesOpportunityDetailObserver(this, mContext,isRefresh) :
                            new SalesOpportunityDetailSubscriber(this, mContext,isRefresh));
        }

        /**
         * Called from onActivityResult with the chosen user id.
         */
        public void transferOpportunity(Map<String, String> params) {
            Map<String, String> mapParams = ApiParams.buildUserParams(params);
            subscribe(api.transferOpportunity(mapParams), new SalesOpportunityTransferSubscriber(this, mContext));
        }

        public void deleteOpportunity(Map<String, String> params) {
            Map<String, String> mapParams = ApiParams.buildUserParams(params);
            subscribe(api.deleteOpportunity(mapParams), new SalesOpportunityDeleteSubscriber(this, mContext));
        }
    }
}
