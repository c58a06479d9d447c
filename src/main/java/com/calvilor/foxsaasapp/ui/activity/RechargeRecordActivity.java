/*
 * Shows a paged history of ticket changes. initView asks the presenter for page 1. Results arrive
 * through setRechargeRecord, which either replaces or extends mList and records the next page
 * number. RechargeRecordRefreshListener is attached as the list's loading listener, and the back
 * arrow reaches onClick through RechargeRecordActivity_ViewBinding.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.presenter.RechargeRecordPresenter;
import app.ui.listener.RechargeRecordRefreshListener;

import app.util.StatusBarUtils;
import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.RechargeRecordBean;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordActivity extends BaseActivity {

    public XRecyclerView mRecyclerView;
    public View mEmptyView;
    public TextView mEmptyTv;

    /**
     * Page number to request. It starts at 1, and setRechargeRecord moves it forward only when the
     * server reports a next page.
     */
    public int mPage = 1;

    public RecordAdapter mAdapter;

    public List<RechargeRecordBean.PageInfoBean.ListBean> mList = new ArrayList<>();

    public RechargeRecordPresenter mPresenter;

    @Override
    public Object getLayout() {
        return R.layout.activity_recharge_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.init(this);
        StatusBarUtils.setColor(this, Color.WHITE, 0);

        mPresenter = new RechargeRecordPresenter(this);
        // The first load is requested before the adapter exists. The adapter is only created when
        // the first result arrives.
        mPresenter.loadRechargeRecord(String.valueOf(mPage), false);
        // The list shows this view whenever it has no rows, with the no-ticket message as its
        // text.
        mRecyclerView.setEmptyView(mEmptyView);
        mEmptyTv.setText(R.string.has_no_ticket);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setLoadingListener(new RechargeRecordRefreshListener(this));
    }

    public void onClick() {
        finish();
    }

    /**
     * On refresh, the old rows are dropped before the page is added; otherwise the page is
     * appended. Both loading indicators end whichever kind of load it was. For example, page 1
     * with a next page of 2 sets mPage to 2, while a last page leaves mPage unchanged.
     */
    public void setRechargeRecord(RechargeRecordBean bean, boolean refresh) {
        RechargeRecordBean.PageInfoBean pageInfo = bean.getPageInfo();
        if (refresh) {
            mList.clear();
        }
        mList.addAll(pageInfo.getList());
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
        if (pageInfo.isHasNextPage()) {
            mPage = pageInfo.getNextPage();
        }

        // The adapter is created once. Later pages only notify it, because it reads mList
        // directly.
        if (mAdapter == null) {
            mAdapter = new RecordAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    class RecordAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecordViewHolder(LayoutInflater.from(MyApplication.mContext)
                    .inflate(R.layout.recharge_record_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
            RechargeRecordBean.PageInfoBean.ListBean bean = mList.get(position);
            recordViewHolder.contentView.setText(bean.getType());
            recordViewHolder.dateView.setText(AppUtils.formatDate(bean.getCreateTime()));
            // Positive counts get a plus sign and the colorF77D19 color, while zero and negative
            // counts show as they are in color33. For example, 5 shows "+5", -3 shows "-3" and 0
            // shows "0".
            int ticket = bean.getUsedTicket();
            String countStr;
            if (ticket > 0) {
                countStr = "+" + String.valueOf(ticket);
                // The color is set in both branches so a recycled holder never keeps the previous
                // row's color.
                recordViewHolder.countView.setTextColor(ContextCompat.getColor(MyApplication.mContext, R.color.colorF77D19));
            } else {
                countStr = String.valueOf(ticket);
                recordViewHolder.countView.setTextColor(ContextCompat.getColor(MyApplication.mContext, R.color.color33));
            }
            recordViewHolder.countView.setText(countStr);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class RecordViewHolder extends RecyclerView.ViewHolder {

            public final TextView contentView, dateView, countView;

            public RecordViewHolder(View itemView) {
                super(itemView);
                contentView = itemView.findViewById(R.id.record_item_tvContent);
                dateView = itemView.findViewById(R.id.record_item_tvDate);
                countView = itemView.findViewById(R.id.record_item_tvCount);
            }
        }

    }
}
