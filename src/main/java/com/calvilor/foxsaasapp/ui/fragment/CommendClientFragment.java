/*
 * Shows a paged list of recommended potential customers and lets the user narrow it with filter
 * tabs, a popup and a keyword. onViewCreated asks the shared presenter for page 1. The presenter
 * answers through showPotentialClient for a first load, onClientRefresh for a reload and
 * onClientShowMore for the next page. The filter popup reports back through commit, which stores
 * the new filter values and reloads page 1. EventBus events reset every filter (AppRefresh) or
 * copy memo text into list rows (CustomerDetailBean). setPresenter must run before the view is
 * created, because onViewCreated and most handlers reach the presenter and its activity.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.StringUtils;
import app.util.AppUtils;
import app.listener.CommendListClickListener;
import app.listener.CommendListHolder;
import app.presenter.CustomerListPresenter;
import app.util.StatsReporter;
import app.ui.dialog2.PotentialCustomerFilterPopup;
import app.ui.dialog2.JoinMemberDialog;
import app.ui.listener2.CommendFilterDismissListener;
import app.ui.listener2.CommendFilterRunnable;
import app.ui.listener2.CommendPagingListener;
import app.mvp.view.PotentialClientView;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.CommendListAdapter;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.listener.RecyclerItemClickListener;
import com.calvilor.foxsaasapp.model.AppRefresh;
import com.calvilor.foxsaasapp.model.CustomerDetailBean;
import com.calvilor.foxsaasapp.model.HistoryContactBean;
import com.calvilor.foxsaasapp.model.PotentialClientListBean;
import com.calvilor.foxsaasapp.model.SaveContactBean;
import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommendClientFragment extends Fragment implements PotentialClientView, CommendListAdapter.CustomerActionListener, PotentialCustomerFilterPopup.CommitListener {

    /**
     * Static, so one presenter is shared by every instance of this fragment, and each setPresenter
     * call replaces it for all of them.
     */
    public static CustomerListPresenter mPresenter;
    public Handler mHandler = new Handler();
    public Unbinder unbinder;

    public XRecyclerView mRecyclerView;

    public TextView mFilter;

    public RelativeLayout mPotentialClientFilterRl;
    public RelativeLayout mPotentialClientNoData;
    public RelativeLayout mRl_filter_navigate;
    public TextView mTv_find_resource;
    public TextView mTv_commend_industry;
    public TextView mTv_commend_area;
    public TextView mTv_commend_more;


    /**
     * Current page number, sent as a string; every new query (getData, commit, refreshApp) resets
     * it to 1 before loading.
     */
    public int mPage = 1;
    public int mPageSize = 20;

    /**
     * Filter values passed to every load; an empty string is sent for an unset field, and commit
     * turns the "all" choices and the literal "null" into it.
     */
    public String mCapital = "";
    public String mEstablishedTime = "";
    public String mProvinces = "";
    public String mCitys = "";
    public String mIndustryTypes = "";
    public String mIndustryDetails = "";
    public String mIsEmail = "";
    public String mIsMobile = "";
    public String mKeyword = "";

    /**
     * Rows currently shown; holds the list object taken from the last server page, and
     * onClientShowMore appends to it.
     */
    public List<PotentialClientListBean.PageInfoBean.ListBean> mListBeans=new ArrayList<>();
    public CommendListAdapter mCommendListAdapter;
    public PotentialCustomerFilterPopup mFilterWindow;
    private RecyclerItemClickListener mItemClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.potential_client_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registers here so the two @Subscribe methods below receive events on the main thread
        // while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Initial load with the current filters and keyword and the flag "false"; commit sends
        // "true" in the same position.
        mPresenter.loadPotentialCustomersWithCallback(mCapital, mEstablishedTime, mProvinces, mCitys,
                mIndustryTypes, mIndustryDetails, mIsEmail, mIsMobile,
                mPage + "", mPageSize + "", "false", mKeyword + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StringUtils.unbind(unbinder, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemoInfo(CustomerDetailBean detailBean) {
        // Every row whose resource customer id matches the event's customer gets its memo replaced
        // in place; no adapter notification is issued here.
        for (int i = 0; i < mListBeans.size(); i++) {
            PotentialClientListBean.PageInfoBean.ListBean bean = mListBeans.get(i);
            if (TextUtils.equals(bean.getResourceCustomerId(), detailBean.getCustomerInfo().getResourceCustomerId())) {
                bean.setMemoInfo(detailBean.getCustomerInfo().getMemoInfo());
            }
        }
    }

    private void hideFilterWindow(@IdRes int id) {
        if (mFilterWindow != null) {
            mFilterWindow.dismiss();
        }
    }

    public final void selectFilter(@IdRes int id) {
        // Walks the navigation tabs and casts each one to TextView, so every child of that layout
        // must be a TextView. The tapped tab toggles: tapped once, it is selected and the popup
        // opens on it; tapped again, it is deselected and the popup is dismissed. Every other tab
        // is deselected.
        for (int index = 0; index < mRl_filter_navigate.getChildCount(); index++) {
            View child = mRl_filter_navigate.getChildAt(index);
            int childId = child.getId();
            TextView childItem = (TextView) mRl_filter_navigate.findViewById(childId);
            if (id == childId) {
                if (childItem.isSelected()) {
                    childItem.setSelected(false);
                    if (mFilterWindow != null) {
                        mFilterWindow.dismiss();
                    }
                } else {
                    childItem.setSelected(true);
                    showFilterWindow(id);
                }
            } else {
                childItem.setSelected(false);
            }
        }
    }

    public final boolean isMember(String see) {
        // Members and trial members pass. Anyone else sees a join dialog whose message has its
        // placeholder replaced by the see argument, and false is returned so the caller can stop.
        boolean isMember = AppUtils.hasMember() || AppUtils.hasTrialMember();
        if (!isMember) {
            String msg = MyApplication.mContext.getString(R.string.join_member_dialog_msg).replace("标记X", see);
            JoinMemberDialog dialog = new JoinMemberDialog(mPresenter.activity, "home");
            dialog.textSize = 15;
            dialog.text = msg;
            dialog.show();
        }
        return isMember;
    }

    public final void showFilterWindow(@IdRes int id) {
        // The popup is built only once, anchored to the navigation layout, with this fragment as
        // its commit listener. The dismiss listener keeps the tab id that first opened it. Later
        // calls reuse the popup, show it again if it is hidden and switch its tab; refreshApp
        // clears the field so the next call builds a new one.
        if (mFilterWindow == null) {
            mFilterWindow = new PotentialCustomerFilterPopup(mPresenter.activity);
            mFilterWindow.showFrom(mRl_filter_navigate);
            mFilterWindow.setCommitListener(this);
            mFilterWindow.selectTab(id);
            mFilterWindow.setOnCustomDismissListener(new CommendFilterDismissListener(this, id));
        } else {
            if (!mFilterWindow.isShowing()) {
                mFilterWindow.showFrom(mRl_filter_navigate);
            }
            mFilterWindow.selectTab(id);
        }
    }

    public void onClick(View view) {
        // Hides the keyboard first, then runs the filter runnable for the clicked view 100 ms
        // later on a new Handler.
        AppUtils.hideKeyboard(mPresenter.activity);
        new Handler().postDelayed(new CommendFilterRunnable(this, view), 100);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reports only when the fragment is shown again, not when it becomes hidden.
        if (!hidden) {
            StatsReporter.reportOperation("enterCommendList_Home", null);
        }
    }

    /**
     * Starts a fresh query from page 1 with the current filters and keyword. It then stores the
     * current time in milliseconds under "HAS_RECOMMEND" and hides the activity's notification.
     */
    private void getData() {
        mPage = 1;
        mPresenter.loadPotentialCustomersWithCallback(mCapital, mEstablishedTime, mProvinces, mCitys,
                mIndustryTypes, mIndustryDetails, mIsEmail, mIsMobile,
                mPage + "", mPageSize + "", "false", mKeyword + "");
        AppUtils.putAppValue("HAS_RECOMMEND", String.valueOf(new Date().getTime()));
        mPresenter.activity.hideNotification();
    }

    @Override
    public void showPotentialClient(PotentialClientListBean bean) {

        // A null bean, or one with no page info or list, leaves the screen unchanged.
        if (bean == null) return;
        if (bean.getPageInfo() != null && bean.getPageInfo().getList() != null) {
            // The header line is built from an HTML string resource filled with the server's total
            // count.
            Spanned spanned = Html.fromHtml(getString(R.string.find_resource, String.valueOf(bean.getPageInfo().getTotal())));
            mTv_find_resource.setText(spanned);
            // On an empty page only the no-data view is shown. mListBeans keeps its previous
            // contents, and the adapter below is built from them.
            if (bean.getPageInfo().getList().size() == 0) {
                mPotentialClientNoData.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mPotentialClientNoData.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                AppUtils.setShowMobileField(MyApplication.mContext, bean.isShowMobileField());
                // The server's list object itself becomes mListBeans, so later pages appended to
                // it show up in this adapter.
                mListBeans=bean.getPageInfo().getList();

                mRecyclerView.setLimitNumberToCallLoadMore(2);
                // Load-more uses a threshold of 2 on the recycler, and the paging listener is
                // given this fragment and the page just received.
                mRecyclerView.setLoadingListener(new CommendPagingListener(this,bean));


            }
            // Every call creates a fresh adapter, and the previous click listener is replaced by
            // a new one each time.
            mCommendListAdapter = new CommendListAdapter(mListBeans, mPresenter, R.layout.client_contact_item);
            mRecyclerView.setAdapter(mCommendListAdapter);
            mCommendListAdapter.setActionListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.mContext));

            CommendListHolder commendListHolder = new CommendListHolder(mCommendListAdapter);
            // The previous touch listener is removed first, so repeated first loads leave only one
            // item-click listener on the recycler.
            if (mItemClickListener != null) {
                mRecyclerView.removeOnItemTouchListener(mItemClickListener);
            }
            mItemClickListener = new RecyclerItemClickListener(MyApplication.mContext, mRecyclerView, new CommendListClickListener(commendListHolder));
            mRecyclerView.addOnItemTouchListener(mItemClickListener);

            mRecyclerView.getDefaultFootView().setNoMoreHint(mPresenter.activity.getString(R.string.loading_no_more));

            // Feedback text, extra filter data and filter options are requested again after every
            // first-page display.
            mPresenter.loadFeedbackString();
            mPresenter.loadFilterMoreData();
            mPresenter.loadFilter();
        }
    }


    @Override
    public void onClientRefresh(PotentialClientListBean bean) {
        if (bean == null) return;
        if (bean.getPageInfo() != null && bean.getPageInfo().getList() != null) {
            Spanned spanned = Html.fromHtml(getString(R.string.find_resource, String.valueOf(bean.getPageInfo().getTotal())));
            mTv_find_resource.setText(spanned);
            // On an empty reload the no-data view is shown and the method returns before the
            // timestamp and notification steps.
            if (bean.getPageInfo().getList().size() == 0) {
                mPotentialClientNoData.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                return;
            }
            mPotentialClientNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // The list is only swapped when showPotentialClient has already built an adapter. The
            // adapter's position is reset first, then the old list is cleared and replaced by the
            // new page. The timestamp and notification steps below run either way.
            if (null != mCommendListAdapter) {
                mCommendListAdapter.refreshPosition();
                mListBeans.clear();
                mListBeans = bean.getPageInfo().getList();
                AppUtils.setShowMobileField(MyApplication.mContext, bean.isShowMobileField());
                mCommendListAdapter.refreshData(mListBeans);
                mRecyclerView.refreshComplete();
            }
            AppUtils.putAppValue("HAS_RECOMMEND", String.valueOf(new Date().getTime()));
            mPresenter.activity.hideNotification();
        }
    }

    @Override
    public void onClientShowMore(PotentialClientListBean bean) {
        // Appends the next page to mListBeans and redraws the whole adapter. There are no null
        // checks, so it needs page info in the bean and an adapter already built.
        List<PotentialClientListBean.PageInfoBean.ListBean> list = bean.getPageInfo().getList();
        mListBeans.addAll(list);
        mCommendListAdapter.notifyDataSetChanged();
        mRecyclerView.loadMoreComplete();
    }

    /**
     * History-contact callbacks from the shared view interface have no effect on this list.
     */
    @Override
    public void showHistoryContact(HistoryContactBean historyContactBean) {

    }

    @Override
    public void onContactRefresh(HistoryContactBean historyContactBean) {

    }

    @Override
    public void onContactShowMore(HistoryContactBean historyContactBean) {

    }

    public void openSelectMode(List<SaveContactBean> checkedContacts) {
        // Does nothing until the first page has built an adapter; the same holds for
        // cancelSelectMode.
        if (mCommendListAdapter == null) return;
        mCommendListAdapter.openSelectMode(checkedContacts);
    }

    public void cancelSelectMode() {
        if (mCommendListAdapter == null) return;
        mCommendListAdapter.cancelSelectMode();
    }

    @Override
    public void closeTagWindow(String id) {
        // Clears the select flag on each row with the given id and notifies one adapter position:
        // the last matching index plus one. For example, a match at index 3 notifies position 4.
        // With no match it notifies position 1.
        int index = 1;
        for (int i = 0; i < mListBeans.size(); i++) {
            PotentialClientListBean.PageInfoBean.ListBean listBean = mListBeans.get(i);
            if (TextUtils.equals(listBean.getResourceCustomerId(), id)) {
                listBean.setSelect(false);
                index = i + 1;
            }
        }
        mCommendListAdapter.notifyItemChanged(index);
    }

    public void contact(String phone) {
        mPresenter.activity.callPhone(phone);
    }

    @Override
    public void customerDetail(PotentialClientListBean.PageInfoBean.ListBean listBean) {
        // Opens the customer detail screen with a fixed client-type label and the row's resource
        // customer id.
        Intent intent = new Intent(mPresenter.activity, AllCustomerDetailActivity.class);
        intent.putExtra("clientType", "潜在客户");
        intent.putExtra("customerId", listBean.getResourceCustomerId());
        startActivity(intent);
    }

    @Override
    public void joinMembers() {
        Intent intent = new Intent(MyApplication.mContext, JoinMemberActivity.class);
        intent.putExtra("source", "home");
        startActivity(intent);
    }


    @Override
    public void setPresenter(CustomerListPresenter presenter) {
        mPresenter = presenter;
    }

    public void setKeyword(String search) {
        mKeyword = search;
    }

    public CustomerListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void refreshData() {
        getData();
    }

    public void searchResource(String search) {
        // A non-member sees the join dialog, and the keyword and list stay unchanged.
        if (!isMember("该")) return;
        mKeyword = search;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshApp(AppRefresh refresh) {
        // Every filter field and the keyword are cleared before the recycler refresh, the popup
        // reset and the filter reload. Nulling the popup at the end makes the next tab tap build a
        // new one.
        mPage = 1;
        mCapital = "";
        mEstablishedTime = "";
        mProvinces = "";
        mCitys = "";
        mIndustryTypes = "";
        mIndustryDetails = "";
        mIsEmail = "";
        mIsMobile = "";
        mKeyword = "";
        mRecyclerView.refresh();
        if (mFilterWindow != null) {
            mFilterWindow.resetFilters();
        }
        mPresenter.loadFilter();
        mFilterWindow = null;
    }

    @Override
    public void commit(String capital, String establishment, String provinces, String cities, String industryTypes,
                       String industryDetails, String isEmail, String isMobile) {
        mPage = 1;
        // Province and industry type are blanked when they are the literal "null", empty, or the
        // matching "all" label from the resources.
        if (TextUtils.equals(provinces, "null") || TextUtils.isEmpty(provinces) || TextUtils.equals(provinces, MyApplication.mContext.getString(R.string.area_all))) {
            provinces = "";
        }
        if (TextUtils.equals(industryTypes, "null") || TextUtils.isEmpty(industryTypes) || TextUtils.equals(industryTypes, MyApplication.mContext.getString(R.string.industries_all))) {
            industryTypes = "";
        }
        if (TextUtils.equals(cities, "null") || TextUtils.isEmpty(cities) || TextUtils.equals(provinces, MyApplication.mContext.getString(R.string.area_all))) {
            cities = "";
        }
        mCapital = capital;
        mEstablishedTime = establishment;
        mProvinces = provinces;
        mCitys = cities;
        mIndustryTypes = industryTypes;
        mIndustryDetails = industryDetails;
        mIsEmail = isEmail;
        mIsMobile = isMobile;
        // Reloads page 1 with the new filters, the existing keyword and the flag "true", then
        // deselects every navigation tab; each tab is cast to TextView.
        mPresenter.loadPotentialCustomersWithCallback(mCapital, mEstablishedTime, mProvinces, mCitys,
                mIndustryTypes, mIndustryDetails, mIsEmail, mIsMobile,
                mPage + "", mPageSize + "", "true", mKeyword + "");
        for (int index = 0; index < mRl_filter_navigate.getChildCount(); index++) {
            View childItem = mRl_filter_navigate.getChildAt(index);
            TextView faqName = (TextView) childItem;
            faqName.setSelected(false);
        }
    }

}
