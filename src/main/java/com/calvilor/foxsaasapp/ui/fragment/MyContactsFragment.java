/*
 * Shows the user's contacts inside CustomerActivity as a searchable, filterable, paged list. Every
 * query goes through FragmentListPresenter: getListData builds a parameter map from the keyword,
 * filter dates, people, page size and page number, and results arrive in showListData. Refresh,
 * the EventBus event and a new filter each restart at page 1. Load-more raises mPage while the
 * last response was not its last page. The filter popup's commit stores its values in fields, so
 * later refresh and load-more requests keep using them.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.listener.ItemClickCallback;
import app.presenter.FragmentListPresenter;
import app.ui.listener2.MyContactsKeyListener;
import app.ui.listener2.MyContactsSearchTextWatcher;
import app.ui.dialog2.ContactFilterPopup;
import app.util.EmojiInputFilter;

import app.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.CustomerListAdapter;
import com.calvilor.foxsaasapp.model.MyCustomerListBean;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity;
import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Silences the lint check for fragments with a non-default constructor. The framework recreates
 * fragments through the no-argument constructor and sets the context in onAttach.
 */
@SuppressLint("ValidFragment")
public class MyContactsFragment extends Fragment implements XRecyclerView.LoadingListener, ItemClickCallback, View.OnClickListener, ContactFilterPopup.CommitListener {

    /**
     * Host activity, set by the constructor or by onAttach. onAttach casts, so hosting this
     * fragment in any other activity throws ClassCastException.
     */
    public CustomerActivity mContext;
    public Unbinder unbinder;
    public FragmentListPresenter mPresenter;
    public ImageView mIvClearInput;
    public EditText mEtSearchContact;
    public LinearLayout mLl_contact_top;
    public ContactFilterPopup mContactsFilterPopup;
    public XRecyclerView mRvContactList;
    public RelativeLayout mEmptyView;

    /**
     * Page to request. Refresh, filter commit and the refresh event reset it to 1; load-more
     * raises it.
     */
    public int mPage = 1;
    public int mPageSize = 20;//默认20
    /**
     * Last page of results received; onLoadMore reads its isLastPage flag.
     */
    public MyCustomerListBean mListBean;
    public List<MyCustomerListBean.ListBean> mListData = new ArrayList<>();
    public CustomerListAdapter mCustomerListAdapter;

    public String mStartDate = "";//开始时间
    public String mEndDate = "";//结束时间
    public String mParticipant = "";//参与人
    public String mPersonCharge = "";//负责人
    /**
     * Sent as contactName in every query; this class only reads it.
     */
    public String mKeyword = "";

    public MyContactsFragment() {
    }

    public MyContactsFragment(CustomerActivity context) {
        this.mContext = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (CustomerActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with mContext and no parent, so the root's layout_* attributes are not resolved
        // against a container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_my_contacts, null, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here so that refreshMyContactList receives posted events while the view
        // exists.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StringUtils.release(unbinder, this);
    }

    private void initView() {
        // The presenter is created first because the filter load and the first list load below
        // both go through it.
        mPresenter = new FragmentListPresenter(this);
        mEtSearchContact.setOnKeyListener(new MyContactsKeyListener(this));
        mEtSearchContact.setFilters(new InputFilter[]{new EmojiInputFilter()});
        mEtSearchContact.addTextChangedListener(new MyContactsSearchTextWatcher(this));
        mPresenter.loadContactsFilter();
        // First request: page 1 as a refresh, with every filter empty.
        getListData(true, false);
    }

    /**
     * A non-empty page is either appended (load more) or replaces the list. An empty page hides
     * the list and shows the empty view, unless it is a load-more page.
     */
    public void showListData(MyCustomerListBean listBean, boolean isLoadMore) {
        this.mListBean = listBean;
        List<MyCustomerListBean.ListBean> list = listBean.getList();
        if (list != null && list.size() > 0) {
            mRvContactList.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            if (isLoadMore) {
                mListData.addAll(list);
                mCustomerListAdapter.setList(mListData);
                mRvContactList.loadMoreComplete();
            } else {
                // Each replacing page sets the layout manager and the load-more listener again.
                // Until a non-empty replacing page arrives, the list has neither.
                mRvContactList.refreshComplete();
                mRvContactList.setLimitNumberToCallLoadMore(2);
                mRvContactList.setLoadingListener(this);
                mRvContactList.setLayoutManager(new LinearLayoutManager(mContext));
                // mListData becomes the very list that was returned, so later load-more pages are
                // appended into that same object.
                mListData = list;
                if (mCustomerListAdapter == null) {
                    // The adapter is created once, with type "CONTACT", and registered so that
                    // taps reach onItemClick. After that only its list is swapped.
                    mCustomerListAdapter = new CustomerListAdapter(mContext, "CONTACT", mListData, mPresenter);
                    mRvContactList.setAdapter(mCustomerListAdapter);
                    mCustomerListAdapter.setOnItemClickListener(this);
                } else {
                    mCustomerListAdapter.setList(mListData);
                }

            }
        } else if (isLoadMore) {
            mRvContactList.loadMoreComplete();
        } else {
            mRvContactList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isRefresh and isLoadMore are passed straight to the presenter. Example: on page 3 the map
     * holds pageNo "3" and pageSize "20", and unset filters are sent as empty strings.
     */
    public final void getListData(boolean isRefresh, boolean isLoadMore) {
        Map<String, String> map = new HashMap<>();
        map.put("contactName", mKeyword);
        map.put("contactCreateStartTime", mStartDate);
        map.put("contactCreateEndTime", mEndDate);
        map.put("chargeUsers", mPersonCharge);
        map.put("participant", mParticipant);
        map.put("pageSize", mPageSize + "");
        map.put("pageNo", mPage + "");
        mPresenter.loadContacts(map, isRefresh, isLoadMore);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes mListData, the list the adapter was last given.
        String contactsId = mListData.get(position).getContactsId();
        Intent intent = new Intent(mContext, MyContactsDetailActivity.class);
        intent.putExtra("contactsId", contactsId);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        getListData(true, false);
    }

    @Override
    public void onLoadMore() {
        // Example: after a page 2 that is not the last page, mPage becomes 3 and page 3 is
        // requested as load-more. On the last page no request is made; the list is told there is
        // no more.
        if (!mListBean.isLastPage()) {
            mPage += 1;
            getListData(false, true);
        } else {
            mRvContactList.setNoMore(true);
        }
    }

    @Override
    public CustomerActivity getContext() {
        return mContext;
    }

    @Override
    public void commit(Map<String, String> params) {
        mPage = 1;
        mStartDate = StringUtils.valueOrEmpty(params, "contactCreateStartTime");
        mEndDate = StringUtils.valueOrEmpty(params, "contactCreateEndTime");
        mPersonCharge = StringUtils.valueOrEmpty(params, "chargeUsers");
        mParticipant = StringUtils.valueOrEmpty(params, "participant");
        params.put("contactName", mKeyword);
        params.put("pageSize", mPageSize + "");
        params.put("pageNo", mPage + "");
        mPresenter.loadContacts(params, true, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_input://清空
                // Setting empty text also fires the search text watcher added in initView.
                mEtSearchContact.setText("");
                break;
            case R.id.fab_add_my_contact://新增
                Intent intent = new Intent(mContext, EditLinkmanActivity.class);
                intent.setAction("EditLinkmanActivity_ADD");
                startActivity(intent);
                break;
            case R.id.tv_contact_filter://筛选
                // The popup is built once and reused, so its commit listener is set only when it
                // is created. It is shown under the top bar only if it is not already showing.
                if (mContactsFilterPopup == null) {
                    mContactsFilterPopup = new ContactFilterPopup(mContext);
                    mContactsFilterPopup.setCommitListener(this);
                }
                if (!mContactsFilterPopup.isShowing())
                    mContactsFilterPopup.show(mLl_contact_top);
                break;
            default:
                break;
        }
    }

    /**
     * EventBus delivers every posted String here on the main thread. Only the exact value
     * "refreshMyContactList" triggers a reload from page 1; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMyContactList(String event) {
        if (TextUtils.equals(event, "refreshMyContactList")) {
            mPage = 1;
            getListData(true, false);
        }

    }

}
