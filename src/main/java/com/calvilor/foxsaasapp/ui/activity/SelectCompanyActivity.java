/*
 * Lets the user search for a company by name and hand a company name back to the caller. Messages
 * sent to mHandler reach handleMessage, which reads the input box and asks CompanySearchPresenter
 * to search by "customerName". showCompanies receives the results and shows them in the
 * XRecyclerView, creating the adapter on the first call only. The toolbar's right button returns
 * whatever text was typed under "EDITLINKMANACTIVITY_COMPANY" with result code 1. Taps on rows go
 * to a SelectCompanyResultListener built for that row's bean.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.presenter.CompanySearchPresenter;
import app.ui.listener.SearchEnterKeyListener;
import common.mobile.app.ui.listener.SearchTextWatcher;
import app.ui.listener.SelectCompanyResultListener;

import app.util.StringUtils;
import app.util.StatusBarUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FindRecentCustomerByNameBean;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCompanyActivity extends BaseActivity {

    public static long INTERVAL = 1_000;
    public static final int MESSAGE_SEARCH = 0x01;

    public EditText mEtInput;

    public XRecyclerView mRecyclerView;

    public View mEmptyView;

    public TextView mTvRight;

    public TextView mTvEmptyMsg;

    /** 搜索关键字 **/
    public String mSearchKey = "";

    public CompanyAdapter mAdapter;

    public List<FindRecentCustomerByNameBean> mCustomersList = new ArrayList<>();

    /** 搜索客户 **/
    public CompanySearchPresenter mPresenter;

    /**
     * The handler holds the activity only through a WeakReference, so a pending message does not
     * keep a finished activity in memory. If the activity has already been collected, the message
     * is dropped at the null check.
     */
    public ActivityHandler mHandler = new ActivityHandler(this);

    public static class ActivityHandler extends Handler {

        public WeakReference<SelectCompanyActivity> activityRef;

        public ActivityHandler(SelectCompanyActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SelectCompanyActivity activity = activityRef.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    /**
     * Only MESSAGE_SEARCH is handled; other message codes fall through and do nothing. mSearchKey
     * is overwritten even when the text is empty, but no request is sent in that case. A search
     * for "abc" sends the map {customerName=abc} to the presenter.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_SEARCH:
                if (mEtInput != null && mEtInput.getText() != null) {
                    mSearchKey = StringUtils.getText(mEtInput);
                    if (!mSearchKey.isEmpty()) {

                        Map<String, String> params = new HashMap<>();
                        params.put("customerName", mSearchKey);
                        mPresenter.searchCompanies(params);
                    }
                }
                break;
        }
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_select_company;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setColor(this, Color.WHITE, 0);

        mEtInput.addTextChangedListener(new SearchTextWatcher(this));
        mEtInput.setOnKeyListener(new SearchEnterKeyListener(this));

        mPresenter = new CompanySearchPresenter(this);

        // Pull-to-refresh and load-more are both turned off, so the list changes only through
        // showCompanies. The empty view, with the message set below, is what shows when there are
        // no rows.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setEmptyView(mEmptyView);
        mTvEmptyMsg.setText("没有查找到相关信息");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.mContext));
    }

    /**
     * The back icon finishes without a result. The right button returns the current input as the
     * company name even if it is empty, using result code 1. Any other id also just finishes.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.white_toolbar_ivLeft:
                finish();
                break;
            case R.id.white_toolbar_tvRight:
                Intent intent = new Intent();
                mSearchKey = StringUtils.getText(mEtInput);
                intent.putExtra("EDITLINKMANACTIVITY_COMPANY", mSearchKey);
                setResult(1, intent);
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * The list reference is replaced rather than copied, and the adapter reads mCustomersList
     * directly. The first call creates and attaches the adapter. Later calls only ask for a full
     * redraw. Passing null leaves zero rows, because getItemCount checks for null.
     */
    public void showCompanies(List<FindRecentCustomerByNameBean> list) {
        mCustomersList = list;
        if (mAdapter == null) {
            mAdapter = new CompanyAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.CompanyViewHolder> {
        /**
         * Gives anything holding the adapter, such as the row click listener built in
         * onBindViewHolder, a reference to the outer activity.
         */
        public final SelectCompanyActivity activity = SelectCompanyActivity.this;

        @Override
        public int getItemCount() {
            return mCustomersList != null ? mCustomersList.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull CompanyViewHolder holder, int position) {
            FindRecentCustomerByNameBean bean = mCustomersList.get(position);
            holder.nameView.setText(bean.getCustomerName());
            // Views are recycled, so the listener is rebuilt on every bind to carry the bean now
            // shown at this position, not an older one.
            holder.itemView.setOnClickListener(new SelectCompanyResultListener(this, bean));

        }

        @NonNull
        @Override
        public CompanyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the item view to its parent itself.
            // The parent is still passed so the item's layout params are applied.
            View view = LayoutInflater.from(MyApplication.mContext).inflate(R.layout.activity_select_company_item,
                    parent, false);
            return new CompanyViewHolder(view);
        }

        class CompanyViewHolder extends RecyclerView.ViewHolder {

            private final TextView nameView;

            public CompanyViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.select_company_tvName);
            }
        }
    }
}
