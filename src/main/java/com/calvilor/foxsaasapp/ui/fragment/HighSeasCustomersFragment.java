/*
 * Shows a paged, searchable and filterable customer list whose requests all carry clientType "1".
 * Filter values live in string fields, and getListData packs them with mPage into a request map
 * for FragmentListPresenter.loadMyCustomers. showListData takes each result and either replaces
 * the list on a refresh or appends to it on load more, switching between the list and mEmptyView.
 * A pull to refresh, a filter commit or a "refreshMyCustomerList" String event reloads page one,
 * while onLoadMore moves to the next page until the last one. The filter buttons inside
 * mRl_filter_navigate toggle one shared CustomerFilterPopup.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.listener.ItemClickCallback;
import app.presenter.FragmentListPresenter;
import app.ui.dialog2.CustomerFilterPopup;
import app.ui.listener2.HighSeasFilterDismissListener;
import app.ui.listener2.HighSeasSearchKeyListener;
import app.ui.listener2.HighSeasSearchWatcher;
import app.util.EmojiInputFilter;

import app.util.AppUtils;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.CustomerListAdapter;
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
 * 公海客户
 */

@SuppressLint("ValidFragment")
public class HighSeasCustomersFragment extends Fragment implements XRecyclerView.LoadingListener, CustomerFilterPopup.CommitListener, ItemClickCallback {
    /**
     * View fields are filled by HighSeasCustomersFragment_ViewBinding during onCreateView and set
     * back to null by unbind in onDestroyView.
     */
    public EditText mEtSearchCustomers;
    public RelativeLayout mRlSearchType;
    public ImageView mIvClearInput;
    public TextView mTvCommendIndustry;
    public TextView mTvCommendArea;
    public TextView mTvCommendMore;
    public TextView mTv_find_resource;
    public XRecyclerView mRv_customers_list;
    public RelativeLayout mRl_filter_navigate;
    public FloatingActionButton mAdd_my_customer;
    public RelativeLayout mEmptyView;

    public CustomerListAdapter mCustomerListAdapter;//客户列表适配器
    /**
     * Created in initView with this fragment, before any data request is made.
     */
    public FragmentListPresenter mPresenter;
    /**
     * Created on the first filter click and reused afterwards.
     */
    public CustomerFilterPopup mFilterWindow;  //客户筛选窗口
    /**
     * One-based page number: every refresh path resets it to 1 and onLoadMore increments it.
     */
    public int mPage = 1;//请求页码
    public int mPageSize = 20;//每页请求多少条数据
    /**
     * Filter fields start empty and are sent as they are; commit overwrites all of them at once.
     */
    public String mIndustryTypes = "";//客户所属一级行业id
    public String mIndustryDetails = "";//客户所属二级行业id
    public String mStartDate = "";//客户创建开始时间
    public String mEndDate = "";//客户创建结束时间
    public String mParticipant = "";//协作成员
    public String mPersonCharge = "";//客户负责人
    public String mCustomerTypes = "";//客户类型
    public String mFollowRecord = "";//跟进记录
    public String mKeyword = "";//搜索关键词

    /**
     * Set by the first constructor or, after a no-argument creation, by onAttach.
     */
    public CustomerActivity mContext;

    /**
     * Holds the list of the latest refresh result; load-more pages are appended to it and the
     * adapter is handed it again.
     */
    public List<MyCustomerListBean.ListBean> mListData;
    /**
     * Latest result; onLoadMore reads its last-page flag, so a result must have been shown before
     * load more can run.
     */
    public MyCustomerListBean mListBean;
    public Unbinder unbinder;

    @SuppressLint("ValidFragment")
    public HighSeasCustomersFragment(CustomerActivity context) {
        super();
        mContext = context;
    }

    /**
     * No-argument form, used when the fragment is created without an activity; onAttach then
     * supplies mContext.
     */
    public HighSeasCustomersFragment() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the activity given to the constructor; the cast throws ClassCastException if the
        // host is not a CustomerActivity.
        if (mContext == null) {
            mContext = (CustomerActivity) context;
        }
    }

    /**
     * Returns the activity given to the constructor, or the host activity when the system recreated the fragment.
     */
    @Override
    public CustomerActivity getContext() {
        return mContext;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_my_customers, null, false);
        // Binding must come before initView, which uses the bound views at once.
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView; it makes refreshMyCustomerList receive String
        // events.
        EventBus.getDefault().register(this);

        initView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收起筛选窗口
     */
    private void hideFilterWindow(@IdRes int anchorId) {
        if (mFilterWindow != null) {
            mFilterWindow.dismiss();
        }
    }

    /**
     * 初始化各控件
     */
    private void initView() {
        // 隐藏筛选区域的搜索框
        mRlSearchType.setVisibility(View.GONE);

        // The presenter must exist before the listeners below and the two requests that follow.
        mPresenter = new FragmentListPresenter(this);
//      监听搜索框按键事件
        mEtSearchCustomers.setOnKeyListener(new HighSeasSearchKeyListener(this));
//      设置输入过滤
        mEtSearchCustomers.setFilters(new InputFilter[]{new EmojiInputFilter()});
//        监听EditTextChanged事件
        mEtSearchCustomers.addTextChangedListener(new HighSeasSearchWatcher(this));

//        获取筛选界面的筛选条件数据
        Map<String, String> params = new HashMap<>();
        // The same clientType value "1" is sent with each list request in getListData.
        params.put("clientType", "1");
        mPresenter.loadMyCustomerFilter(params);

//        获取客户列表数据
        getListData(true, false);
    }

    /**
     * 获取客户列表数据
     *
     * @param cleanList true:刷新列表  false:加载更多
     * @param canLoad   true:加载更多  false:刷新列表
     */
    public final void getListData(boolean cleanList, boolean canLoad) {
        // 刷新时从第一页开始，加载更多时使用已递增的页码
        if (cleanList) {
            mPage = 1;
        }

//        1.组装请求参数<设置客户类型:公海客户>
        Map<String, String> params = new HashMap<>();
        // Keys without a matching control are always sent as empty strings; pageSize and pageNo go
        // as decimal text, so after two load-more calls pageNo is "3".
        params.put("provinces", "");
        params.put("moduleType", "customer");
        params.put("sources", "");
        params.put("createTimeType", "");
        params.put("customerCreateTimeStart", mStartDate);
        params.put("pageSize", mPageSize + "");
        params.put("customerPrimaryIndustry", mIndustryTypes);
        params.put("createType", "");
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
        params.put("clientType", "1");
//        2.请求数据
        mPresenter.loadMyCustomers(params, cleanList, canLoad);

    }

    /**
     * Dispatches by view id: the three filter buttons go to selectFilter, the clear button empties
     * the search box and the add button opens AddMyCustomerActivity with the clientType extra.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commend_industry:// 点击”行业“按钮<行业界面>
                selectFilter(R.id.tv_commend_industry);
                break;
            case R.id.tv_commend_area:// 点击”地区“按钮
                selectFilter(R.id.tv_commend_area);
                break;
            case R.id.tv_commend_more:// 点击“更多”按钮
                selectFilter(R.id.tv_commend_more);
                break;
            case R.id.iv_clear_input:// 点击搜索框的“x”按钮
                //实现清空搜索框功能
                mEtSearchCustomers.setText("");
                break;
            case R.id.fab_add_my_customer:// 悬浮按钮-新建客户
                Intent intent1 = new Intent(mContext, AddMyCustomerActivity.class);
                intent1.putExtra("clientType", "公海客户");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * 监听下拉刷新
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        getListData(true, false);
    }

    /**
     * 切换筛选按钮的选中状态，并显示或收起筛选窗口
     *
     * @param anchorId 点击的筛选按钮id
     */
    private void selectFilter(@IdRes int anchorId) {
        // Every child of mRl_filter_navigate must be a TextView with its own id, since each is
        // looked up by id and cast. Example: with the industry button selected, tapping area
        // deselects industry, selects area and shows the popup on the area tab; tapping area again
        // deselects it and dismisses the popup.
        AppUtils.hideSoftInput(mContext);

        for (int i = 0; i < mRl_filter_navigate.getChildCount(); i++) {
            int filterId = mRl_filter_navigate.getChildAt(i).getId();
            TextView filterView = mRl_filter_navigate.findViewById(filterId);
            if (anchorId == filterId) {//锚点id与当前布局的子View的id相同，相当于区分筛选窗口变更的 行业/地区/更多
                if (filterView.isSelected()) {//布尔变量判断是否选中
                    filterView.setSelected(false);
                    if (mFilterWindow != null) {
                        mFilterWindow.dismiss();//选中则收起窗口
                    }
                } else {
                    filterView.setSelected(true);
                    showFilterWindow(anchorId);//没选中则设置其选中并展开对应填写窗口
                }
            } else {
                filterView.setSelected(false);//不是点击对象，则使其未选中(取消按钮选中)
            }
        }
    }

    /**
     * 展开筛选客户窗口
     *
     * @param anchorId 点击的筛选按钮id
     */
    private void showFilterWindow(@IdRes int anchorId) {
        AppUtils.hideSoftInput(mContext);
        // The first call creates the popup, shows it below the filter bar and attaches the commit
        // and dismiss listeners; the dismiss listener keeps the anchor id of that first call and
        // is not replaced later.
        if (mFilterWindow == null) {//弹出并显示窗口
            mFilterWindow = new CustomerFilterPopup(mContext);
            mFilterWindow.showAnchored(mRl_filter_navigate);
//            监听筛选Popup点击事件
            mFilterWindow.setCommitListener(this);
//            修改筛选展示View的状态
            mFilterWindow.selectCommendTab(anchorId);
//            监听Popup消失事件
            mFilterWindow.setOnCustomDismissListener(new HighSeasFilterDismissListener(this, anchorId));

        } else {
            // Later calls reuse the popup, show it again only if it is hidden and switch it to the
            // tab of the tapped button.
            if (!mFilterWindow.isShowing()) {
                mFilterWindow.showAnchored(mRl_filter_navigate);
            }
//            修改筛选展示View的状态<区分点击哪个按钮>
            mFilterWindow.selectCommendTab(anchorId);
        }
    }

    /**
     * 筛选窗口提交筛选条件时回调
     *
     * @param industryTypes    一级行业ID
     * @param industryDetails  二级行业ID
     * @param followRecord     跟进记录类型
     * @param startData        开始时间
     * @param endData          截至时间
     * @param customerType     客户类型
     * @param customerManager  客户负责人
     * @param memberCollection 协作成员id
     */
    @Override
    public void commit(String industryTypes, String industryDetails, String followRecord, String
            startData, String endData, String customerType, String customerManager, String memberCollection) {
        mPage = 1;

        // The keyword is read from the search box when the filters are committed, so a search
        // typed earlier is applied together with them.
        mKeyword = mEtSearchCustomers.getText().toString();
        //一级行业id为"null"、空或“全部”时置为空字符串，否则为原字符串
        mIndustryTypes = TextUtils.equals(industryTypes, "null") || TextUtils.isEmpty(industryTypes) || TextUtils.equals(industryTypes, mContext.getString(R.string.industries_all)) ? "" : industryTypes;
        // Second-level industry ids are stored unchanged, with no normalising like the first-level
        // ids above.
        mIndustryDetails = industryDetails;


        mFollowRecord = followRecord;//跟进记录
        mStartDate = startData;
        mEndDate = endData;//创建时间
        mCustomerTypes = customerType;//客户类型
        mPersonCharge = customerManager;//客户负责人
        mParticipant = memberCollection;//协作成员

        // Reloads from page one with the new filters, then clears the selected state of every
        // filter button, which again requires TextView children.
        getListData(true, false);

        for (int i = 0; i < mRl_filter_navigate.getChildCount(); i++) {
            ((TextView) mRl_filter_navigate.getChildAt(i)).setSelected(false);
        }

    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // Example: on page 2 of a list that is not yet at its last page, mPage becomes 3 and that
        // page is requested for appending; on the last page only the no-more footer is shown.
        if (!mListBean.isLastPage()) {
            mPage++;
//            再次请求数据，加载新数据
            getListData(false, true);

        } else {
            mRv_customers_list.setNoMore(true);

        }
    }

//    收到刷新消息后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMyCustomerList(String msg) {
        // Every String posted on the default EventBus arrives here, and only the exact text
        // "refreshMyCustomerList" triggers a reload.
        if (TextUtils.equals(msg, "refreshMyCustomerList")) {
            mPage = 1;
            getListData(true, false);
        }
    }

    /**
     * 请求成功后更新List显示,用于请求列表数据后，展示更新的数据
     *
     * @param result   客户列表数据
     * @param canLoad  是否为加载更多（追加数据）
     */
    public void showListData(MyCustomerListBean result, boolean canLoad) {
        // Stored so onLoadMore can read the last-page flag of the newest page.
        mListBean = result;
        List<MyCustomerListBean.ListBean> data = result.getList();
        String string = String.valueOf(result.getTotalCount());
        // The total count is put into the find_resource text and rendered as HTML, but the view is
        // then kept hidden.
        String working = getString(R.string.find_resource, string);//找到资源string
        Spanned spanned = Html.fromHtml(working);//spanned：位置感知，Html：文本格式装载类
        mTv_find_resource.setText(spanned);
        mTv_find_resource.setVisibility(View.GONE);

        // A null or empty refresh page hides the list and shows mEmptyView. An empty load-more page keeps the list.
        if (data != null && data.size() > 0) {
            mRv_customers_list.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            if (canLoad) {
                // The append path needs mListData to hold a list from an earlier refresh.
                mListData.addAll(data);
                mCustomerListAdapter.setList(mListData);
                mRv_customers_list.loadMoreComplete();
            } else {
                // The refresh path applies the load limit, the listener and a new layout manager
                // again on each refresh.
                mRv_customers_list.refreshComplete();
                mRv_customers_list.setLimitNumberToCallLoadMore(2);
                mRv_customers_list.setLoadingListener(this);
                mRv_customers_list.setLayoutManager(new LinearLayoutManager(mContext));
                // The result's own list becomes mListData, so later load-more pages are added to
                // that same list object.
                mListData = data;
                // The adapter is created and given the click listener only once; later refreshes
                // hand it the new list.
                if (mCustomerListAdapter == null) {
                    mCustomerListAdapter = new CustomerListAdapter(mContext, "HIGH_SEAS_CUSTOMERS",mListData, mPresenter);
                    mRv_customers_list.setAdapter(mCustomerListAdapter);
                    mCustomerListAdapter.setOnItemClickListener(this);//监听适配器的点击事件
                } else {
                    mCustomerListAdapter.setList(mListData);//添加
                }
            }
        } else if (canLoad) {
            mRv_customers_list.loadMoreComplete();
        } else {
            mRv_customers_list.refreshComplete();
            mRv_customers_list.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    //列表点击后的监听，显示下一层
    @Override
    public void onItemClick(View view, int position) {
        // The position is used directly as an index into mListData, and the customer id and client
        // type are passed to the detail screen.
        MyCustomerListBean.ListBean bean = mListData.get(position);
        Intent intent = new Intent(mContext, AllCustomerDetailActivity.class);
        intent.putExtra("clientType", "公海客户");
        intent.putExtra("customerId", bean.getCustomerId());
        mContext.startActivity(intent);
    }


}
