/*
 * Shows the user's customers in a searchable, filterable paged list hosted by CustomerActivity.
 * onCreateView binds the views, registers on the default EventBus and runs initView. initView
 * reads cached filter options from a JSON file, sets up the create-type picker and search
 * listeners, requests fresh filter options and asks for the first page. getListData packs the
 * current filter fields and mPage into request parameters for FragmentListPresenter, and
 * showListData renders a result by replacing or appending rows. onRefresh, the popup's commit
 * callback and the "refreshMyCustomerList" event all reset mPage to 1 before reloading; onLoadMore
 * advances it.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.util.StringUtils;
import app.util.AppUtils;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;

import app.listener.ItemClickCallback;
import app.presenter.FragmentListPresenter;
import app.ui.dialog2.CustomerFilterPopup;
import app.ui.listener2.MyCustomersCreateTypeListener;
import app.ui.listener2.MyCustomersFilterDismissListener;
import app.ui.listener2.MyCustomersSearchKeyListener;
import app.ui.listener2.MyCustomersSearchWatcher;
import app.util.EmojiInputFilter;
import app.util.JsonFileUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.CustomerListAdapter;
import com.calvilor.foxsaasapp.model.MyCustomerFilterBean;
import com.calvilor.foxsaasapp.model.MyCustomerListBean;
import com.calvilor.foxsaasapp.ui.activity.AddMyCustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的客户
 */
@SuppressLint("ValidFragment")
public class MyCustomersFragment extends Fragment implements XRecyclerView.LoadingListener, CustomerFilterPopup.CommitListener, ItemClickCallback {

    @BindView(R.id.rl_search_type)
    public RelativeLayout mRlSearchType;
    @BindView(R.id.tv_search_type)
    public TextView mTvSearchType;
    @BindView(R.id.et_search_customers)
    public EditText mEtSearchCustomers;
    @BindView(R.id.iv_clear_input)
    public ImageView mIvClearInput;
    @BindView(R.id.rl_filter_navigate)
    public RelativeLayout mRl_filter_navigate;
    @BindView(R.id.tv_commend_industry)
    public TextView mTvCommendIndustry;
    @BindView(R.id.tv_commend_area)
    public TextView mTvCommendArea;
    @BindView(R.id.tv_commend_more)
    public TextView mTvCommendMore;
    /**
     * Its loading listener is attached only in showListData, after the first non-empty page, so
     * refresh and load-more callbacks cannot fire before then.
     */
    @BindView(R.id.rv_customers_list)
    public XRecyclerView mRv_customers_list;
    @BindView(R.id.fab_add_my_customer)
    public FloatingActionButton mAdd_my_customer;
    @BindView(R.id.tv_find_resource)
    public TextView mTv_find_resource;
    @BindView(R.id.rl_load_empty_view)
    public RelativeLayout mEmptyView;

    /**
     * Sent as pageNo. It is reset to 1 by onRefresh, commit and refreshMyCustomerList, and
     * incremented only in onLoadMore.
     */
    public int mPage = 1;
    /**
     * Sent as pageSize on every request.
     */
    public int mPageSize = 20;
    public String mIndustryTypes = "";    //一级行业
    public String mIndustryDetails = "";  //二级行业

    /**
     * These filter values start empty and are overwritten in commit. Load-more sends them
     * unchanged, so paging keeps the current filter.
     */
    public String mStartDate = "";
    public String mEndDate = "";
    public String mParticipant = "";
    public String mPersonCharge = "";
    public String mCustomerTypes = "";
    public String mFollowRecord = "";

    /**
     * Set from the search box text in commit and sent as customerName.
     */
    public String mKeyword = "";
    public String mCreateType = "";

    public CustomerFilterPopup mFilterWindow;
    public FragmentListPresenter mPresenter;
    /**
     * Stays null until the first non-empty refresh result replaces it with that result's list;
     * load-more then appends to it.
     */
    public List<MyCustomerListBean.ListBean> mListData;
    public CustomerListAdapter mCustomerListAdapter;
    /**
     * Last response received; onLoadMore checks its isLastPage to decide whether to request
     * another page.
     */
    public MyCustomerListBean mListBean;
    public CustomerActivity mContext;
    public MyCustomerFilterBean mMyCustomerFilterBean;
    public List<MyCustomerFilterBean.CreateTypeBean> mCreateTypes;
    public OptionsPickerView<MyCustomerFilterBean.CreateTypeBean> mCreateTypePV;
    public Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater comes from mContext, so mContext must already be set, either by the
        // constructor or by onAttach, which runs before onCreateView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_my_customers, null, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering here lets refreshMyCustomerList receive String events.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StringUtils.release(unbinder, this);
    }

    /**
     * The activity comes in through this constructor rather than from getActivity(). When the
     * system recreates the fragment, the no-argument constructor is used and onAttach supplies it.
     */
    @SuppressLint("ValidFragment")
    public MyCustomersFragment(CustomerActivity context) {
        mContext = context;
    }

    public MyCustomersFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A constructor-supplied activity is kept. Otherwise the attached context is used, and the
        // cast throws ClassCastException if the host is not a CustomerActivity.
        if (mContext == null) {
            mContext = (CustomerActivity) context;
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mPresenter = new FragmentListPresenter(MyCustomersFragment.this);
        // The cached file may yield null, in which case initFilter does nothing and the picker
        // stays null until updateFilter supplies options.
        mMyCustomerFilterBean = JsonFileUtils.readObject("MY_CUSTOMER_FILTER_FILE", MyCustomerFilterBean.class);
        initFilter();
        mEtSearchCustomers.setOnKeyListener(new MyCustomersSearchKeyListener(MyCustomersFragment.this));
        mEtSearchCustomers.setFilters(new InputFilter[]{new EmojiInputFilter()});
        mEtSearchCustomers.addTextChangedListener(new MyCustomersSearchWatcher(MyCustomersFragment.this));

        final HashMap<String, String> params = new HashMap<>();
        // Filter options are requested with an empty parameter map.
        mPresenter.loadMyCustomerFilter(params);    //加载我的客户过滤器

        // isPull true and isLoadMore false route the first result through the replace branch of
        // showListData.
        getListData(true, false);
    }

    /**
     * 初始化过滤条件
     */
    private void initFilter() {
        if (mMyCustomerFilterBean != null) {
            mCreateTypes = mMyCustomerFilterBean.getCreateType();
            // The picker is created only once, but setPicker runs on every call, so updateFilter
            // refreshes its options without building a new picker.
            if (mCreateTypePV == null) {
                MyCustomersCreateTypeListener listener = new MyCustomersCreateTypeListener(MyCustomersFragment.this);
                PickerOptions pickerOptions = new PickerOptions(1);
                pickerOptions.context = mContext;
                pickerOptions.optionsSelectListener = listener;
                mCreateTypePV = new OptionsPickerView<>(pickerOptions);
            }
            mCreateTypePV.setPicker(mCreateTypes, null, null);
        }
    }

    /**
     * 获取客户列表数据
     *
     * @param isPull true 下拉刷新
     */
    public final void getListData(boolean isPull, boolean isLoadMore) {
        // Every key is sent on each request. Keys without a backing field are fixed to "", and
        // numbers go as strings; for example mPage 3 gives pageNo "3" and pageSize "20".
        Map<String, String> params = new HashMap<>();
        params.put("provinces", "");
        params.put("moduleType", "customer");
        params.put("sources", "");
        params.put("createTimeType", "");
        params.put("customerCreateTimeStart", mStartDate);
        params.put("pageSize", mPageSize + "");
        params.put("customerPrimaryIndustry", mIndustryTypes);
        params.put("createType", mCreateType);
        params.put("employeeNumTypes", "");
        params.put("customerName", mKeyword);
        params.put("participant", mParticipant);
        params.put("tags", "");
        params.put("createTimeTypes", "");
        params.put("customerSecondaryIndustry", mIndustryDetails);
        params.put("pageNo", mPage + "");
        params.put("personCharge", mPersonCharge);
        params.put("customerTypes", mCustomerTypes);
        params.put("customerCreateTimeEnd", mEndDate);
        params.put("followRecord", mFollowRecord);
        mPresenter.loadMyCustomers(params, isPull, isLoadMore);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1 with the current filters.
        mPage = 1;
        getListData(true, false);
    }

    @Override
    public void onLoadMore() {
        // mListBean is the last response. Example: after page 2 with isLastPage false, mPage
        // becomes 3 and the request runs with isLoadMore true; on the last page no request is sent
        // and the footer shows no more.
        if (!mListBean.isLastPage()) {
            mPage++;
            getListData(false, true);
        } else {
            mRv_customers_list.setNoMore(true);
        }
    }

    @OnClick({R.id.tv_search_type, R.id.iv_clear_input, R.id.tv_commend_more, R.id.tv_commend_industry, R.id.tv_commend_area, R.id.fab_add_my_customer})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_type:
                // The picker is null when no filter options have been loaded yet, so the tap is
                // ignored.
                if (mCreateTypePV != null)
                    mCreateTypePV.show();
                break;
            case R.id.iv_clear_input:   //清空搜索框
                mEtSearchCustomers.setText("");
                break;
            case R.id.tv_commend_industry:
                selectFilter(R.id.tv_commend_industry);
                break;
            case R.id.tv_commend_area:
                selectFilter(R.id.tv_commend_area);
                break;
            case R.id.tv_commend_more:
                AppUtils.hideKeyboard(mContext);
                selectFilter(R.id.tv_commend_more);
                break;
            case R.id.fab_add_my_customer:
                startActivity(new Intent(mContext, AddMyCustomerActivity.class));
                break;
        }
    }

    /**
     * 选择条件
     */
    private void selectFilter(@IdRes int viewId) {
        AppUtils.hideKeyboard(mContext); //隐藏软件盘

        // The tapped tab toggles: if it was selected it is deselected and the popup dismissed,
        // otherwise it is selected and the popup opened on that tab. Every other tab is
        // deselected, so at most one tab stays selected.
        for (int i = 0; i < mRl_filter_navigate.getChildCount(); i++) {
            View child = mRl_filter_navigate.getChildAt(i);
            final int id = child.getId();
            TextView filterTab = mRl_filter_navigate.findViewById(id);
            if (viewId == id) {
                if (filterTab.isSelected()) {
                    filterTab.setSelected(false);
                    if (mFilterWindow != null) {
                        mFilterWindow.dismiss();
                    }
                } else {
                    filterTab.setSelected(true);
                    showFilterWindow(viewId);
                }
            } else {
                filterTab.setSelected(false);
            }
        }
    }

    /**
     * 隐藏过滤框
     */
    private void hideFilterWindow(@IdRes int viewId) {
        if (mFilterWindow != null) {
            mFilterWindow.dismiss();
        }
    }

    /**
     * 显示过滤框
     *
     * @param viewId 标志
     */
    private void showFilterWindow(@IdRes int viewId) {
        // The first call creates the popup, anchors it under the tab bar, and registers this
        // fragment for commit plus a dismiss listener holding that first viewId. Later calls reuse
        // the popup, show it again if hidden, and switch its tab.
        if (mFilterWindow == null) {
            mFilterWindow = new CustomerFilterPopup(mContext);
            mFilterWindow.showAnchored(mRl_filter_navigate);
            mFilterWindow.setCommitListener(this);
            mFilterWindow.selectCommendTab(viewId);
            mFilterWindow.setOnCustomDismissListener(new MyCustomersFilterDismissListener(MyCustomersFragment.this, viewId));
        } else {
            if (!mFilterWindow.isShowing()) {
                mFilterWindow.showAnchored(mRl_filter_navigate);
            }
            mFilterWindow.selectCommendTab(viewId);
        }
    }

    //筛选客户返回
    @Override
    public void commit(String furtherClue, String findClueIndustryDetails, String followRecord, String clueTimeStart, String clueTimeEnd, String participant, String clueStatus, String secondIndustry) {
        // A committed filter restarts from page 1 and also picks up whatever is currently typed in
        // the search box.
        mPage = 1;
        mKeyword = mEtSearchCustomers.getText().toString();
        // The first value counts as no industry filter when it is the text "null", empty, or equal
        // to the industries_all string; in each of those cases "" is sent.
        mIndustryTypes = TextUtils.equals(furtherClue, "null") || TextUtils.isEmpty(furtherClue) || TextUtils.equals(furtherClue, mContext.getString(R.string.industries_all)) ? "" : furtherClue;
        mIndustryDetails = findClueIndustryDetails;
        mFollowRecord = followRecord;
        mStartDate = clueTimeStart;
        mEndDate = clueTimeEnd;
        mCustomerTypes = participant;
        mPersonCharge = clueStatus;
        mParticipant = secondIndustry;

        // The reload is requested before the tabs are cleared.
        getListData(true, false);  //获取客户列表数据

        // Clears every tab's selection; each child of the tab bar is cast to TextView.
        for (int i = 0; i < mRl_filter_navigate.getChildCount(); i++) {
            TextView child = (TextView) mRl_filter_navigate.getChildAt(i);
            child.setSelected(false);
        }
    }

    /**
     * 客户详情(客户列表条目)
     */
    @Override
    public void onItemClick(View v, int position) {
        // position indexes mListData, the list most recently handed to the adapter.
        MyCustomerListBean.ListBean bean = mListData.get(position);
        String clientType = "我的客户";
        Intent intent = new Intent(mContext, AllCustomerDetailActivity.class);
        intent.putExtra("clientType", clientType);
        intent.putExtra("customerId", bean.getCustomerId());
        mContext.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMyCustomerList(String message){
        // Only this exact message triggers a reload, and the reload restarts from page 1.
        if(TextUtils.equals(message, "refreshMyCustomerList")) {
            mPage = 1;
            getListData(true, false);
        }
    }

    /**
     * 显示列表数据
     */
    public void showListData(MyCustomerListBean myCustomerListBean, boolean isLoadMore) {
        mListBean = myCustomerListBean;
        List<MyCustomerListBean.ListBean> list = mListBean.getList();

        // The total-count text is formatted from totalCount but the view is kept hidden.
        Spanned spannedText = Html.fromHtml(getString(R.string.find_resource, String.valueOf(myCustomerListBean.getTotalCount())));
        mTv_find_resource.setText(spannedText);
        mTv_find_resource.setVisibility(View.GONE);

        // There are four outcomes. A non-empty load-more appends rows. A non-empty refresh
        // replaces the list and reconfigures the RecyclerView. An empty load-more only ends
        // loading and keeps the existing rows. An empty refresh shows the empty view instead of
        // the list.
        if (list != null && list.size() > 0) {
            mRv_customers_list.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            if (isLoadMore) {
                mListData.addAll(list);
                mCustomerListAdapter.setList(mListData);
                mRv_customers_list.loadMoreComplete();
            } else {
                mRv_customers_list.refreshComplete();
                // The threshold, loading listener and layout manager are set again on every
                // non-empty refresh, not once in initView.
                mRv_customers_list.setLimitNumberToCallLoadMore(2);
                mRv_customers_list.setLoadingListener(MyCustomersFragment.this);
                mRv_customers_list.setLayoutManager(new LinearLayoutManager(mContext));  //线性布局

                // mListData points at the response's own list, so later load-more rows are added
                // to that list.
                mListData = list;
                // The adapter is created on the first non-empty refresh and reused afterwards
                // through setList.
                if (mCustomerListAdapter == null) {
                    mCustomerListAdapter = new CustomerListAdapter(mContext, "MY_CUSTOMERS", mListData, mPresenter);
                    mRv_customers_list.setAdapter(mCustomerListAdapter);
                    mCustomerListAdapter.setOnItemClickListener(MyCustomersFragment.this);
                } else {
                    mCustomerListAdapter.setList(mListData);
                }
            }
        } else if (isLoadMore) {
            mRv_customers_list.loadMoreComplete();
        } else {
            mRv_customers_list.refreshComplete();
            mRv_customers_list.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }

    }

    public void updateFilter(MyCustomerFilterBean myCustomerFilterBean) {
        // Replaces the filter options and rebuilds the create-type picker's choices from them.
        mMyCustomerFilterBean = myCustomerFilterBean;
        initFilter();
    }

    @Override
    public CustomerActivity getContext() {
        return mContext;
    }
}
