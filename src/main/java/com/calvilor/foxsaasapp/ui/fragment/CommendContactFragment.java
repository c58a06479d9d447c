/*
 * Shows a paged list of history contacts in an XRecyclerView, fed by a CustomerListPresenter
 * through the PotentialClientView callbacks. The first result passed to showHistoryContact builds
 * the adapter, the touch listener and the pull/load-more listener. After that, onContactRefresh
 * swaps in page 1 and onContactShowMore appends later pages, so showHistoryContact must run before
 * either. Filter choices from the MoreFilterPopup arrive in commit, and an AppRefresh event on
 * EventBus clears them. Both set the four filter strings and the page fields that every reload
 * sends to the presenter, and row taps and adapter actions come back through the ActionListener
 * methods.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.StringUtils;
import app.listener.CommendContactClickListener;
import app.listener.CommendContactHolder;
import app.presenter.CustomerListPresenter;
import app.ui.dialog2.MoreFilterPopup;
import app.ui.listener2.CommendContactRefreshListener;
import app.util.ActivityNavigator;
import app.util.StatsReporter;
import app.mvp.view.PotentialClientView;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.CommendContactAdapter;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.listener.RecyclerItemClickListener;
import com.calvilor.foxsaasapp.model.AppRefresh;
import com.calvilor.foxsaasapp.model.HistoryContactBean;
import com.calvilor.foxsaasapp.model.PotentialClientListBean;
import com.calvilor.foxsaasapp.model.SaveContactBean;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class CommendContactFragment extends Fragment implements PotentialClientView, CommendContactAdapter.ActionListener, MoreFilterPopup.FilterCommitListener {
    /**
     * Static, so the presenter last passed to setPresenter is the one every instance of this
     * fragment uses; its activity supplies the popup context, the phone call and the footer text.
     */
    public static CustomerListPresenter mPresenter;

    public XRecyclerView mRecyclerView;
    public RelativeLayout mHistoryContactFilterRl;
    public TextView mFilter;
    public RelativeLayout mHistoryContactNoData;

    public MoreFilterPopup mFilterWindow;

    /**
     * Current page number, reset to 1 on every full reload; the presenter receives it and
     * mPageSize as strings, e.g. "1" and "20".
     */
    public int mPage = 1;
    public int mPageSize = 20;
    /**
     * Filter values sent with each load; empty strings are the cleared state that refreshApp
     * restores.
     */
    public String mFlags = "";
    public String mIsCall = "";

    public String mIsCopy = "";
    public String mIsSave = "";
    /**
     * Rows currently shown; replaced on the first load and on refresh, and extended in place by
     * onContactShowMore.
     */
    public List<HistoryContactBean.PageInfoBean.ListBean> mListBeans;
    public CommendContactAdapter mCommendContactAdapter;
    /**
     * Kept so a later showHistoryContact can remove it before adding a new one.
     */
    private RecyclerItemClickListener mItemClickListener;
    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.history_contact_list, container, false);
        // Fills the view fields through CommendContactFragment_ViewBinding, which also routes taps
        // on the filter view toward onClick.
        unbinder = ButterKnife.bind(this, view);
        // Registers for the AppRefresh events handled in refreshApp.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StringUtils.release(unbinder, this);
    }

    private void showFilterWindow() {
        // The popup is created on the first tap and shown at once, and its listener is set to this
        // so its commit reaches commit below; later taps toggle it, dismissing when showing and
        // showing otherwise.
        if (mFilterWindow == null) {
            mFilterWindow = new MoreFilterPopup(mPresenter.activity);
            mFilterWindow.show(mHistoryContactFilterRl);
            mFilterWindow.listener = this;
        } else {
            if (mFilterWindow.isShowing()) {
                mFilterWindow.dismiss();
            } else {
                mFilterWindow.show(mHistoryContactFilterRl);
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.history_contact_filter:
                showFilterWindow();
                StatsReporter.reportOperation("clickFilter_History",null);
                break;

        }
    }

    @Override
    public void setPresenter(CustomerListPresenter presenter) {
        mPresenter = presenter;
    }

    //展示历史联系人列表
    @Override
    public void showHistoryContact(final HistoryContactBean contactBean) {
        // A missing page or list leaves the current views untouched; an empty list shows the
        // no-data layout in place of the list.
        if (contactBean == null) {
            return;
        }
        if (contactBean.getPageInfo() == null) {
            return;
        }
        if (contactBean.getPageInfo().getList() == null) {
            return;
        }

        if (contactBean.getPageInfo().getList().size() == 0) {
            mHistoryContactNoData.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mHistoryContactNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mListBeans = contactBean.getPageInfo().getList();
            // Sets XRecyclerView's item-count threshold for calling load-more near the end of the
            // list.
            mRecyclerView.setLimitNumberToCallLoadMore(2);

            // The loading listener receives this fragment and the first result, and is what issues
            // pull-to-refresh and load-more requests.
            mRecyclerView.setLoadingListener(new CommendContactRefreshListener(this,contactBean));
            //列表
            mCommendContactAdapter = new CommendContactAdapter(mListBeans, mPresenter, R.layout.client_contact_item);
            mRecyclerView.setAdapter(mCommendContactAdapter);

            mCommendContactAdapter.setActionListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.mContext));

            CommendContactHolder holder = new CommendContactHolder(mCommendContactAdapter);
            // Removing the previous touch listener keeps repeated calls from stacking listeners,
            // which would handle one tap once per earlier call.
            if (mItemClickListener != null) {
                mRecyclerView.removeOnItemTouchListener(mItemClickListener);
            }
            mItemClickListener = new RecyclerItemClickListener(MyApplication.mContext,mRecyclerView,new CommendContactClickListener(holder));
            mRecyclerView.addOnItemTouchListener(mItemClickListener);

            mRecyclerView.getDefaultFootView().setNoMoreHint(mPresenter.activity.getString(R.string.loading_no_more));
        }


    }

    @Override
    public void onClientRefresh(PotentialClientListBean bean) {

    }

    @Override
    public void onClientShowMore(PotentialClientListBean bean) {

    }

    //刷新历史联系人列表
    @Override
    public void onContactRefresh(HistoryContactBean contactBean) {
        if (contactBean == null) {
            return;
        }
        if (contactBean.getPageInfo() == null) {
            return;
        }

        if (contactBean.getPageInfo().getList() == null) {
            return;
        }

        // Ends the pull-to-refresh indicator here too, so an empty refresh does not leave it
        // running.
        if (contactBean.getPageInfo().getList().size() == 0) {
            mHistoryContactNoData.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerView.refreshComplete();
        } else {
            mHistoryContactNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            // Refresh only updates an existing adapter: refreshPosition runs first, then the old
            // rows are cleared and the new page-1 list is handed to refreshData.
            if (mCommendContactAdapter != null) {
                mCommendContactAdapter.refreshPosition();
                mListBeans.clear();
                mListBeans = contactBean.getPageInfo().getList();
                mCommendContactAdapter.refreshData(mListBeans);
                mRecyclerView.refreshComplete();
            }
        }
    }


    //显示更多历史联系人列表
    @Override
    public void onContactShowMore(HistoryContactBean contactBean) {
        // Relies on showHistoryContact having set mListBeans and the adapter; the new page is
        // appended and the whole list redrawn, then loadMoreComplete ends the footer's loading
        // state.
        List<HistoryContactBean.PageInfoBean.ListBean> listBeans = contactBean.getPageInfo().getList();
        mListBeans.addAll(listBeans);
        mCommendContactAdapter.notifyDataSetChanged();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showPotentialClient(PotentialClientListBean clientListBean) {

    }


    @Override
    public void customerDetail(HistoryContactBean.PageInfoBean.ListBean listBean) {
        Bundle bundle = new Bundle();
        // The detail screen receives the row's resCustomerId under the "customerId" key.
        bundle.putString("customerId", listBean.getResCustomerId());
        ActivityNavigator.startActivity(getActivity(), CustomerDetailActivity.class, bundle);
    }

    public void contact(String phone) {
        // Dialing is delegated to the presenter's activity.
        mPresenter.activity.callPhone(phone);
    }

    @Override
    public void refreshData() {
        // Reloads page 1 with the current filters, so a pull-to-refresh keeps the chosen filter.
        mPage = 1;
        mPresenter.loadHistoryContactsForActivity(mFlags, mIsCall, mIsCopy, mIsSave, mPage + "", mPageSize + "");
    }


    @Override
    public void closeTagWindow(String resCustomerId) {
        //列表项位置加一(头部占位)
        int position = 1;
        // Each row with the id is deselected, and position ends at the last match's index plus
        // one, e.g. index 2 notifies position 3; with no match it stays 1.
        for (int i = 0; i < mListBeans.size(); i++) {
            HistoryContactBean.PageInfoBean.ListBean listBean = mListBeans.get(i);
            if (TextUtils.equals(listBean.getResCustomerId(), resCustomerId)) {
                listBean.setSelect(false);
                position = i + 1;
            }
        }
        mCommendContactAdapter.notifyItemChanged(position);
    }

    @Override
    public void joinMembers() {
        Intent intent = new Intent(MyApplication.mContext, JoinMemberActivity.class);
        // Passes "home" as the "source" extra.
        intent.putExtra("source", "home");
        startActivity(intent);
    }

    public void openSelectMode(List<SaveContactBean> listBeans) {
        // Before the first non-empty load there is no adapter, so the request is ignored.
        if (mCommendContactAdapter == null) {
            return;
        }
        mCommendContactAdapter.openSelectMode(listBeans);
    }

    public void cancelSelectMode() {
        // Same guard as openSelectMode: without an adapter there is no select mode to cancel.
        if (mCommendContactAdapter == null) {
            return;
        }
        mCommendContactAdapter.cancelSelectMode();
    }

    //过滤回调
    @Override
    public void commit(String flags, String isCall, String isCopy, String isSave) {
        // Stores the popup's filter choice and restarts at page 1; this path calls
        // loadHistoryContactsAndTrack, while refreshData and refreshApp use other presenter loads.
        mPage = 1;
        mFlags = flags;
        mIsCall = isCall;
        mIsCopy = isCopy;
        mIsSave = isSave;

        mPresenter.loadHistoryContactsAndTrack(mFlags, mIsCall, mIsCopy, mIsSave, mPage + "", mPageSize + "");
    }


    /**
     * Delivered on the main thread, so view and popup changes are allowed here; it clears every
     * filter, restores page 1 and size 20, reloads, and resets the popup so its controls match the
     * cleared filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshApp(AppRefresh refresh) {
        mPage = 1;
        mFlags = "";
        mIsCall = "";//是否拨打
        mIsCopy = "";//是否复制
        mIsSave = "";//是否保存
        mPage = 1;
        mPageSize = 20;
        mPresenter.loadHistoryContacts(mFlags, mIsCall, mIsCopy, mIsSave, mPage + "", mPageSize + "");

        if(mFilterWindow != null){
            mFilterWindow.reset();
        }
    }

    private void allSelect() {
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports only when the fragment is shown again, not when it becomes hidden.
        if (!hidden) {
            StatsReporter.reportOperation("enterHistoryList_Home",null);
        }
    }
}
