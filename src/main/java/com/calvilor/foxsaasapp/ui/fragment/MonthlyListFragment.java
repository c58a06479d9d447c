/*
 * Shows a paged list of cycle reports in an XRecyclerView, and removes a row when the detail
 * screen returns a matching result. onViewCreated creates the DailyListPresenter and asks it for
 * page 1, and onResume asks again from page 1 each time the fragment resumes. Results come back
 * through setReport, which fills mList and moves mPage to the server's next page. Pull-to-refresh
 * and load-more are handed to MonthlyListRefreshListener. The inner adapter reads mList directly,
 * so every change to the list must be followed by a notify call.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.DailyListPresenter;
import app.ui.listener2.MonthlyListRefreshListener;
import app.ui.listener2.MonthlyListItemClickListener;
import app.util.LoadingViewHelper;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.CycleReportListBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 月报列表
 */
public class MonthlyListFragment extends Fragment {

    /**
     * Next page to request. It is 1 at start and on every resume, then the server's nextPage after
     * each result.
     */
    public int mPage = 1;
    /**
     * Index into mList of the row to remove when the detail screen returns; onActivityResult reads
     * it.
     */
    public int mPosition = 0;
    public XRecyclerView mRecyclerView;
    public RelativeLayout mRootView;
    public ReportListAdapter mAdapter;

    public List<CycleReportListBean.PageInfoBean.ListBean> mList = new ArrayList<>();
    public Unbinder unbinder;

    public DailyListPresenter mPresenter;
    public static final int DETAIL = 1;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when requestCode is DETAIL and the result code is also 1 (DETAIL), not
        // Activity.RESULT_OK, which is -1. List.remove(int) removes by index, so mPosition must
        // lie inside mList.
        if (requestCode == DETAIL && resultCode == requestCode) {
            mList.remove(mPosition);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        // ButterKnife fills mRecyclerView and mRootView here. onDestroyView unbinds, which sets
        // both back to null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // mRootView is null after onDestroyView, hence the check.
        if (mRootView != null) {
            LoadingViewHelper.showLoading(mRootView);
        }
        mPage = 1;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // mPresenter is created in onViewCreated, which runs before onResume, so it is already set
        // here.
        mPresenter.loadReports(this, mPage, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mPresenter = new DailyListPresenter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPresenter.loadReports(this, mPage, true);
        mRecyclerView.setLimitNumberToCallLoadMore(2);
        mRecyclerView.setLoadingListener(new MonthlyListRefreshListener(this));
    }

    /**
     * Takes one page of results: isRefresh true replaces the list, false appends to it. Example: a
     * first result with hasNextPage true and nextPage 2 sets mPage to 2 and enables load-more. A
     * page with no next page disables load-more and ends both the refresh and load-more
     * indicators.
     */
    public void setReport(CycleReportListBean reports, boolean isRefresh) {
        LoadingViewHelper.removeLoading(mRootView);
        mRecyclerView.refreshComplete();
        CycleReportListBean.PageInfoBean pageInfo = reports.getPageInfo();
        if (isRefresh) {
            mList.clear();
        }

        // A null page list adds nothing, but paging and the adapter are still updated.
        if (pageInfo.getList() != null) {
            mList.addAll(pageInfo.getList());
        }

        if (pageInfo.isHasNextPage()) {
            mPage = pageInfo.getNextPage();
            mRecyclerView.setLoadingMoreEnabled(true);
        } else {
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.loadMoreComplete();
            mRecyclerView.refreshComplete();
        }
        //适配器为空
        if (mAdapter == null) {
            // Created on the first result only. Later results reuse it and just notify, because it
            // reads mList directly.
            mAdapter = new ReportListAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Untyped adapter over the outer mList. Each row shows the author, start time, title, date
     * range and a draft marker.
     */
    public class ReportListAdapter extends RecyclerView.Adapter{
        /**
         * Outer fragment instance, exposed on the adapter. The adapter itself is what the item
         * click listener receives.
         */
        public final MonthlyListFragment fragment = MonthlyListFragment.this;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReportViewHolder(LayoutInflater.from(MyApplication.mContext)
                    .inflate(R.layout.fragment_report_item, parent, false));
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ReportViewHolder viewHolder = (ReportViewHolder) holder;
            // position indexes mList directly, so it must match the list as last notified.
            final CycleReportListBean.PageInfoBean.ListBean listBean = mList.get(position);

            viewHolder.nameView.setText(listBean.getCreateByName());
            viewHolder.timeView.setText(app.util.AppUtils.formatDateTime(listBean.getStartTime()));
            viewHolder.titleView.setText(listBean.getTitle());

            // Example: the label from R.string.visit_date, then the formatted start date, " - ",
            // and the formatted end date.
            String visit_date = MyApplication.mContext.getString(R.string.visit_date)
                    + app.util.AppUtils.formatDate(listBean.getStartTime())
                    + " - " + app.util.AppUtils.formatDate(listBean.getEndTime());
            viewHolder.contentView.setText(visit_date);

            // Drafts show the status view and other reports hide it with GONE. Both cases must be
            // set on every bind because holders are recycled.
            viewHolder.statusView.setVisibility(listBean.isIsDraft() ? View.VISIBLE : View.GONE);

            // A new listener is made on every bind, carrying this adapter, the position and the
            // bean shown.
            viewHolder.itemView.setOnClickListener(new MonthlyListItemClickListener(this,position,listBean));


        }

        @Override
        public int getItemCount() {
            // mList is public and could be replaced, so a null list counts as 0 items.
            if (mList != null) {
                return mList.size();
            }
            return 0;
        }

        class ReportViewHolder extends RecyclerView.ViewHolder {

            private final TextView nameView;
            private final TextView timeView;
            private final TextView titleView;
            private final TextView contentView;
            private final TextView statusView;

            ReportViewHolder(View itemView) {
                super(itemView);
                ImageView profilePhotoView = itemView.findViewById(R.id.report_item_ivProfile_photo);
                nameView = itemView.findViewById(R.id.report_item_tvName);
                timeView = itemView.findViewById(R.id.report_item_tvTime);
                titleView = itemView.findViewById(R.id.report_item_tvTitle);
                contentView = itemView.findViewById(R.id.report_item_tvContent);
                statusView = itemView.findViewById(R.id.report_item_tvStatus);
            }

        }
    }
    }
