/*
 * Shows a paged, filterable list of potential customers inside CustomerActivity. After ButterKnife
 * binds the views, initView creates a FragmentListPresenter, wires up the search box and requests
 * the first page. The presenter hands results back through showPotentialClient, which either fills
 * the list or extends it. The filter tabs open one shared PotentialCustomerFilterPopup, and its
 * commit callback stores the chosen filters in the fields and reloads from page 1. Pull-to-refresh
 * resets mPage to 1 and load-more increments it, so every request reads the same shared filter,
 * keyword and page fields.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.AppUtils;
import app.listener.ItemClickCallback;
import app.presenter.FragmentListPresenter;
import app.ui.listener2.PopupDismissListener;
import app.ui.listener2.PotentialCustomersSearchKeyListener;
import app.ui.listener2.SearchTextWatcher;
import app.ui.dialog2.PotentialCustomerFilterPopup;
import app.util.EmojiInputFilter;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.CustomerListAdapter;
import com.calvilor.foxsaasapp.model.PotentialClientListBean;
import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 潜在客户
 */
@SuppressLint("ValidFragment")
public class PotentialCustomersFragment extends Fragment implements
        XRecyclerView.LoadingListener, PotentialCustomerFilterPopup.CommitListener, ItemClickCallback {
    /**
     * Set by PotentialCustomersFragment_ViewBinding and set back to null by unbind, so these view
     * fields can be used only between onCreateView and onDestroyView.
     */
    public EditText mEtSearchCustomers;
    public ImageView mIvClearInput;
    public TextView mTvCommendIndustry;
    public TextView mTvCommendArea;
    public TextView mTvCommendMore;
    public TextView mTv_find_resource;
    public XRecyclerView mRv_potential_customers;
    public RelativeLayout mRl_filter_navigate;
    public RelativeLayout mEmptyView;
    /**
     * 第一页
     */
    public int mPage = 1;
    /**
     * 每页20条
     */
    public int mPageSize = 20;
    //注册资本
    public String mCapital = "";
    //成立时间
    public String mEstablishedTime = "";
    //省份
    public String mProvinces = "";
    //城市
    public String mCitys = "";
    //行业一级分类
    public String mIndustryTypes = "";
    //行业二级分类
    public String mIndustryDetails = "";
    //邮箱
    public String mIsEmail = "";
    //有无手机号
    public String mIsMobile = "";
    //关键字搜索
    public String mKeyword = "";

    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, and unbind
     * throws if it runs a second time.
     */
    public Unbinder unbinder;
    public PotentialCustomerFilterPopup mFilterWindow; //筛选框
    public FragmentListPresenter mPresenter;
    /**
     * Response from the latest request; onLoadMore reads its hasNextPage flag, so
     * showPotentialClient must have set it before load-more can run.
     */
    public PotentialClientListBean mListBean;
    /**
     * Backing list for the adapter; a first page replaces it with the response's own list and
     * load-more appends to that same list, so onItemClick positions index into it.
     */
    public List<PotentialClientListBean.PageInfoBean.ListBean> mListData;
    public CustomerListAdapter mCustomerListAdapter;
    /**
     * Host activity, either passed to the constructor or taken from getActivity in onCreateView;
     * it is the Context for views, popups and intents.
     */
    public CustomerActivity mContext;

    @SuppressLint("ValidFragment")
    public PotentialCustomersFragment(CustomerActivity activity) {
        super();
        mContext = activity;
    }

    /**
     * When this constructor is used, onCreateView fills mContext from getActivity.
     */
    public PotentialCustomersFragment() {
    }

    /**
     * 获取 潜在客户列表 的各种条件 的筛选数据
     */
    public final void getPotentialClient(boolean isShowDialog, boolean isLoadMore) {
        // Page number and size are sent as strings, e.g. page 3 with size 20 sends "3" and "20";
        // the eleventh argument is "false" here, whereas commit passes "true".
        mPresenter.loadPotentialCustomers(
                mCapital,
                mEstablishedTime,
                mProvinces, mCitys,
                mIndustryTypes,
                mIndustryDetails,
                mIsEmail,
                mIsMobile,
                mPage + "",
                mPageSize + "",
                "false",
                mKeyword + "",
                isShowDialog,
                isLoadMore);
    }

    /**
     * 隐藏 筛选窗口
     */
    private void hideFilterWindow(@IdRes int resourceId) {
        // Null until the first tab tap creates the popup.
        if (mFilterWindow != null) {
            mFilterWindow.dismiss();
        }
    }

    private void initView() {
        // The presenter must exist before the listeners below and the four loads use it.
        mPresenter = new FragmentListPresenter(this);
        //搜索框
        mEtSearchCustomers.setOnKeyListener(new PotentialCustomersSearchKeyListener(this));
        // setFilters replaces any filters from the layout, leaving EmojiInputFilter as the only
        // one.
        mEtSearchCustomers.setFilters(new InputFilter[]{new EmojiInputFilter()});
        mEtSearchCustomers.addTextChangedListener(new SearchTextWatcher(this));
        mPresenter.loadFeedbackString();
        mPresenter.loadMoreFilterData();
        mPresenter.loadFilter();
        // First page, with the dialog flag on and not as load-more, so showPotentialClient takes
        // its replace branch.
        getPotentialClient(true, false);
    }

    /**
     * 切换 筛选标签，显示或隐藏筛选窗口
     */
    private void selectFilter(@IdRes int resourceId) {
        // Hides the keyboard before the popup opens over the list.
        AppUtils.hideKeyboard(mContext);
        // Casts every child of the filter bar to TextView, so the bar may hold only TextViews.
        // Tapping the selected tab deselects it and dismisses the popup; tapping another tab
        // selects it, shows the popup on it and deselects the rest. E.g. with industry selected,
        // tapping area leaves only area selected and switches the popup's tab.
        for (int i = 0; i < mRl_filter_navigate.getChildCount(); i++) {
            int currentResId = mRl_filter_navigate.getChildAt(i).getId();
            TextView tv = (TextView) mRl_filter_navigate.findViewById(currentResId);
            if (resourceId == currentResId) {
                if (tv.isSelected()) {
                    tv.setSelected(false);
                    if (mFilterWindow != null)
                        mFilterWindow.dismiss();
                } else {
                    tv.setSelected(true);
                    showFilterWindow(resourceId);
                }
            } else {
                tv.setSelected(false);
            }
        }
    }

    /**
     * 显示 筛选窗口
     */
    private void showFilterWindow(@IdRes int resourceId) {
        // The popup is built only once; the commit and dismiss listeners are attached only here,
        // so the dismiss listener keeps the id of the tab that first opened it.
        if (mFilterWindow == null) {
            mFilterWindow = new PotentialCustomerFilterPopup(mContext);
            mFilterWindow.showFrom(mRl_filter_navigate);
            mFilterWindow.setCommitListener(this);
            mFilterWindow.selectTab(resourceId);
            mFilterWindow.setOnCustomDismissListener(new PopupDismissListener(this, resourceId));
        } else {
            // On reuse, the popup is reopened only if it was closed, and then switched to the
            // tapped tab.
            if (!mFilterWindow.isShowing()) {
                mFilterWindow.showFrom(mRl_filter_navigate);
            }
            mFilterWindow.selectTab(resourceId);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needed when the no-argument constructor was used.
        if (mContext == null) {
            mContext = (CustomerActivity) getActivity();
        }
        // Inflated without a parent, so the layout root's layout params are not resolved against
        // the container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_potential_customers, null, false);
        unbinder = ButterKnife.bind(this, view);

        // initView uses the bound search box, so it must run after bind.
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 点击某个item
     */
    @Override
    public void onItemClick(View v, int position) {
        // The position indexes mListData directly; clientType is sent as an empty string and
        // customerId comes from the clicked row.
        PotentialClientListBean.PageInfoBean.ListBean bean = mListData.get(position);
        Intent intent = new Intent(mContext, AllCustomerDetailActivity.class);
        intent.putExtra("clientType", "");
        intent.putExtra("customerId", bean.getResourceCustomerId());
        mContext.startActivity(intent);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // mListBean is the last page received; if it has a next page, mPage advances (e.g. 1 to 2)
        // and is requested as load-more without the dialog; otherwise the footer shows its no-more
        // state.
        if (mListBean.getPageInfo().isHasNextPage()) { // 有下一页
            mPage++;
            getPotentialClient(false, true);
        } else {
            mRv_potential_customers.setNoMore(true);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        getPotentialClient(true, false);
    }

    /**
     * 筛选完毕 或 第二页 开始 获取数据 并显示潜在客户数据
     */
    public void showPotentialClient(PotentialClientListBean clientListBean, boolean isLoadMore) {
        // Kept so that onLoadMore can check hasNextPage on the latest page.
        mListBean = clientListBean;
        List<PotentialClientListBean.PageInfoBean.ListBean> list = clientListBean.getPageInfo().getList();
        if (list != null && list.size() > 0) {
            mRv_potential_customers.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            // Load-more appends to the existing list and hands it back to the adapter.
            if (isLoadMore) {
                mListData.addAll(list);
                mCustomerListAdapter.setList(mListData);
                mRv_potential_customers.loadMoreComplete();
            } else {
                // First-page branch: ends the pull-to-refresh, shows the total count through the
                // HTML string resource, and re-applies the loading listener and a new
                // LinearLayoutManager for each first-page result.
                mRv_potential_customers.refreshComplete();
                Spanned spanned = Html.fromHtml(getString(R.string.find_resource, String.valueOf(clientListBean.getPageInfo().getTotal())));
                mTv_find_resource.setText(spanned);
                mTv_find_resource.setVisibility(View.VISIBLE);
                mRv_potential_customers.setLimitNumberToCallLoadMore(2);
                mRv_potential_customers.setLoadingListener(this);//加载更多或刷新的监听
                mRv_potential_customers.setLayoutManager(new LinearLayoutManager(mContext));
                mListData = list;
                // The adapter is created once, with the presenter and this fragment as item click
                // listener; later first pages only swap its list.
                if (mCustomerListAdapter == null) {
                    mCustomerListAdapter = new CustomerListAdapter(mContext, "POTENTIAL_CUSTOMERS", mListData, mPresenter);
                    mRv_potential_customers.setAdapter(mCustomerListAdapter);
                    mCustomerListAdapter.setOnItemClickListener(this);
                } else {
                    mCustomerListAdapter.setList(mListData);
                }
            }
        } else if (isLoadMore) {
            mRv_potential_customers.loadMoreComplete();
        } else {
            mRv_potential_customers.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 筛选完毕后的回调
     */
    @Override
    public void commit(String capital, String establishedTime, String provinces, String citys, String industryTypes, String industryDetails, String isEmail, String isMobile) {
        // A new filter always starts again at page 1, and the keyword is taken from whatever is in
        // the search box at that moment.
        mPage = 1;
        mKeyword = mEtSearchCustomers.getText().toString();
        // The literal "null", an empty value or the all-areas label each become an empty string,
        // and industry types get the same treatment with the all-industries label; e.g. provinces
        // equal to the area_all text gives mProvinces = "".
        if (TextUtils.equals(provinces, "null") || TextUtils.isEmpty(provinces)
                || TextUtils.equals(provinces, mContext.getString(R.string.area_all))) {
            provinces = "";
        }
        if (TextUtils.equals(industryTypes, "null") || TextUtils.isEmpty(industryTypes) || TextUtils.equals(industryTypes, mContext.getString(R.string.industries_all))) {
            industryTypes = "";
        }
        if (TextUtils.equals(citys, "null") || TextUtils.isEmpty(citys) || TextUtils.equals(provinces, mContext.getString(R.string.area_all))) {
            citys = "";
        }
        mCapital = capital;
        mEstablishedTime = establishedTime;
        mProvinces = provinces;
        mCitys = citys;
        mIndustryTypes = industryTypes;
        mIndustryDetails = industryDetails;
        mIsEmail = isEmail;
        mIsMobile = isMobile;

        // Same request as getPotentialClient, but with "true" as the eleventh argument and the
        // dialog shown.
        mPresenter.loadPotentialCustomers(
                mCapital,
                mEstablishedTime,
                mProvinces,
                mCitys,
                mIndustryTypes,
                mIndustryDetails,
                mIsEmail,
                mIsMobile,
                mPage + "",
                mPageSize + "",
                "true",
                mKeyword + "",
                true,
                false);
        // Every filter tab is deselected after a commit; each child is cast straight to TextView.
        for (int i = 0; i < mRl_filter_navigate.getChildCount(); i++) {
            TextView tv = (TextView) mRl_filter_navigate.getChildAt(i);
            tv.setSelected(false);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_input:
                // Clearing the text also fires the SearchTextWatcher added in initView.
                mEtSearchCustomers.setText("");
                break;
            case R.id.tv_commend_industry:
                selectFilter(R.id.tv_commend_industry);
                break;
            case R.id.tv_commend_area:
                selectFilter(R.id.tv_commend_area);
                break;
            case R.id.tv_commend_more:
                // The more-filters tab toggles only when AppUtils.checkPermission returns true;
                // otherwise the tap is ignored.
                if (!AppUtils.checkPermission("", mContext)) return;
                selectFilter(R.id.tv_commend_more);
                break;
        }
    }
}
