/*
 * Shows a paged list of cycle reports with creator, start time, title, date range and a draft tag.
 * DailyListPresenter.loadReports takes this fragment, a page number and a refresh flag, and
 * setReport applies each response. A refresh replaces mList and other loads append to it, with
 * mPage moving to the server's next page. Further pages are requested through
 * ReportLoadingListener, and each row's click goes to ReportItemClickListener with its position.
 * When the detail screen returns the DETAIL result, onActivityResult removes the row at mPosition.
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
import app.ui.listener2.ReportLoadingListener;
import app.ui.listener2.ReportItemClickListener;
import app.util.LoadingViewHelper;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.CycleReportListBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WeeklyListFragment extends Fragment {

    public XRecyclerView mRecyclerView;
    public RelativeLayout mRootView;

    public Unbinder unbinder;
    /**
     * Next page to request; reset to 1 on every resume and advanced by setReport from the server's
     * next-page value.
     */
    public int mPage = 1;
    public DailyListPresenter mPresenter;
    public ReportAdapter mAdapter;
    /**
     * Read directly by ReportAdapter on every bind and count, so it must stay non-null and be
     * changed only on the main thread.
     */
    public List<CycleReportListBean.PageInfoBean.ListBean> mList = new ArrayList<>();
    /**
     * Used both as the request code and as the result code that onActivityResult checks.
     */
    public static final int DETAIL = 0x01;
    /**
     * Row that onActivityResult removes; it starts at 0.
     */
    public int mPosition = 0x00;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mPresenter = new DailyListPresenter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPresenter.loadReports(this, mPage, true);
        // Tells XRecyclerView how near the end of the list the load-more callback fires.
        mRecyclerView.setLimitNumberToCallLoadMore(2);
        mRecyclerView.setLoadingListener(new ReportLoadingListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mRootView is null between unbind and the next bind, hence the check.
        if (mRootView != null) LoadingViewHelper.showLoading(mRootView);
        // Every return to this screen reloads from page 1 with the refresh flag, so setReport
        // replaces the list with the first page.
        mPage = 1;
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        mPresenter.loadReports(this, mPage, true);
    }

    /**
     * A refresh leaves mList holding only this response's page. Otherwise items are appended to
     * earlier pages.
     */
    public void setReport(CycleReportListBean bean, boolean refreshDraft) {
        LoadingViewHelper.removeLoading(mRootView);

        mRecyclerView.refreshComplete();
        // getPageInfo() must not be null. Example: a refresh returns 10 items with a next page of
        // 2, so mList has 10 and mPage becomes 2. The next non-refresh load adds 10 more, for 20.
        CycleReportListBean.PageInfoBean pageInfoBean = bean.getPageInfo();
        if (refreshDraft) {
            mList.clear();
        }
        // A null page list adds nothing but still updates the paging state below.
        if (pageInfoBean.getList() != null) {
            mList.addAll(pageInfoBean.getList());
        }

        if (pageInfoBean.isHasNextPage()) {
            mPage = pageInfoBean.getNextPage();
            mRecyclerView.setLoadingMoreEnabled(true);
        } else {
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.loadMoreComplete();
            mRecyclerView.refreshComplete();

        }
        // The adapter reads the fragment's mList on every bind, so changing the list needs only a
        // redraw.
        if (mAdapter == null) {
            mAdapter = new ReportAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // remove(int) shifts later rows up by one; mPosition must be a valid index or this throws.
        if (requestCode == DETAIL && resultCode == DETAIL) {
            mList.remove(mPosition);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds no list of its own; mList belongs to the fragment, so setReport and onActivityResult
     * only need to notify.
     */
    public class ReportAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReportViewHolder(LayoutInflater.from(MyApplication.mContext).
                    inflate(R.layout.fragment_report_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
            CycleReportListBean.PageInfoBean.ListBean bean = mList.get(position);
            reportViewHolder.getNameView().setText(bean.getCreateByName());
            reportViewHolder.getTimeView().setText(AppUtils.formatTime(bean.getStartTime()));
            reportViewHolder.getTitleView().setText(bean.getTitle());
            // Builds the date line from the visit_date label and the start and end dates joined by
            // " - ". The time view above shows the start time through formatTime.
            StringBuilder builder = new StringBuilder();
            builder.append(MyApplication.mContext.getString(R.string.visit_date))
                    .append(AppUtils.formatDate(bean.getStartTime()))
                    .append(" - ")
                    .append(AppUtils.formatDate(bean.getEndTime()));
            reportViewHolder.getContentView().setText(builder.toString());
            // The status tag shows only for drafts; otherwise GONE removes it from the layout.
            reportViewHolder.getStatusView().setVisibility(bean.isIsDraft() ? View.VISIBLE : View.GONE);

            // The position is captured at bind time; after a removal, notifyDataSetChanged rebinds
            // the rows so each listener gets its current index.
            reportViewHolder.itemView.setOnClickListener(new ReportItemClickListener(this, position, bean, WeeklyListFragment.this));
        }

        @Override
        public int getItemCount() {
            return mList != null ? mList.size() : 0;
        }

        class ReportViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final TextView timeView;
            private final TextView titleView;
            private final TextView contentView;
            private final TextView statusView;

            ReportViewHolder(View view) {
                super(view);
                ImageView profileView = (ImageView) view.findViewById(R.id.report_item_ivProfile_photo);
                nameView = (TextView) view.findViewById(R.id.report_item_tvName);
                timeView = (TextView) view.findViewById(R.id.report_item_tvTime);
                titleView = (TextView) view.findViewById(R.id.report_item_tvTitle);
                contentView = (TextView) view.findViewById(R.id.report_item_tvContent);
                statusView = (TextView) view.findViewById(R.id.report_item_tvStatus);
            }

            TextView getNameView() {
                return nameView;
            }

            TextView getTimeView() {
                return timeView;
            }

            TextView getTitleView() {
                return titleView;
            }

            TextView getContentView() {
                return contentView;
            }

            TextView getStatusView() {
                return statusView;
            }
        }
    }
}
