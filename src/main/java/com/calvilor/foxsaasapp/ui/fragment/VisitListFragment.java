/*
 * Shows a paged list of visit reports held in mList. VisitListPresenter loads a page for this
 * fragment and hands it to setReport, which resets or extends mList, advances mPage and turns
 * load-more on or off. VisitAdapter reads mList directly, so every change is followed by a notify
 * call. Each time the fragment resumes it shows a loading overlay and asks for page 1 again, and
 * returning from a detail screen with result code 1 removes the row at mPosition.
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

import app.presenter.VisitListPresenter;
import app.ui.listener2.VisitListRefreshListener;
import app.ui.listener2.VisitReportItemClickListener;
import app.util.LoadingViewHelper;
import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.VisitReportListBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜访报告列表页面
 */
public class VisitListFragment extends Fragment {
    /**
     * Request code that onActivityResult compares against.
     */
    public static final int DETAIL = 1;
    public VisitAdapter mAdapter;
    public VisitListPresenter mPresenter;
    public XRecyclerView mRecyclerView;
    public RelativeLayout mRootView;
    public Unbinder unbinder;
    /**
     * Next page to request; it is set to 1 for a refresh and to the server's next page number
     * after each load.
     */
    public int mPage = 1;
    /**
     * Index removed from mList when a detail screen returns result 1.
     */
    public int mPosition = 0;
    public List<VisitReportListBean.PageInfoBean.ListBean> mList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code and the result code must both match; notifyDataSetChanged then redraws
        // every row after the removal.
        if (requestCode == DETAIL && resultCode == 1) {
            mList.remove(mPosition);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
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
        // The overlay is shown only when the root view is bound.
        if (mRootView != null) {
            LoadingViewHelper.showLoading(mRootView);
        }
        // Resetting to page 1 and passing true for refresh makes setReport replace mList instead
        // of adding to it.
        mPage = 1;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mPresenter.getReportList(this, mPage, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The presenter is created here, before onResume first runs, because onResume calls it.
        mPresenter = new VisitListPresenter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPresenter.getReportList(this, mPage, true);
        mRecyclerView.setLimitNumberToCallLoadMore(2);
        // XRecyclerView calls this listener's refresh and load-more callbacks.
        mRecyclerView.setLoadingListener(new VisitListRefreshListener(this));
    }

    /**
     * mList is replaced by the received page's list on refresh and added to otherwise.
     */
    public void setReport(VisitReportListBean bean, boolean isRefresh) {
        // The loading overlay and the refresh indicator are cleared first, whatever the page
        // contains.
        LoadingViewHelper.removeLoading(mRootView);
        mRecyclerView.refreshComplete();
        VisitReportListBean.PageInfoBean pageInfo = bean.getPageInfo();
        if (isRefresh || mList == null) {
            mList = new ArrayList<>();
        }
        // A page with a null list adds nothing, so after a refresh mList stays empty.
        if (pageInfo.getList() != null) {
            mList.addAll(pageInfo.getList());
        }
        // A page that reports a next page of 3 sets mPage to 3 for the next load-more; the last
        // page turns load-more off and closes both indicators.
        if (pageInfo.isHasNextPage()) {
            mPage = pageInfo.getNextPage();
            mRecyclerView.setLoadingMoreEnabled(true);
        } else {
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.loadMoreComplete();
            mRecyclerView.refreshComplete();
        }
        // The adapter is created on the first result; it takes no list because it reads mList.
        if (mAdapter == null) {
            mAdapter = new VisitAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds rows straight from the fragment's mList and keeps no copy of its own.
     */
    public class VisitAdapter extends RecyclerView.Adapter {
        public VisitListFragment fragment = VisitListFragment.this;

        @Override
        public int getItemCount() {
            if (mList != null) {
                return mList.size();
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VisitViewHolder visitViewHolder = (VisitViewHolder) holder;
            VisitReportListBean.PageInfoBean.ListBean bean = mList.get(position);
            visitViewHolder.getNameView().setText(bean.getCreateByName());
            visitViewHolder.getTimeView().setText(AppUtils.formatTime(bean.getCommTime()));
            visitViewHolder.getTitleView().setText(bean.getTheme());
            String content = MyApplication.mContext.getString(R.string.visit_customer_) + bean.getCustomerName();
            visitViewHolder.getContentView().setText(content);
            // commStatus 0 shows the draft text and hides the icon, 1 shows the not_review icon,
            // and any other value shows is_review. Each branch sets the visibility of both views,
            // so a recycled row keeps nothing from its earlier state.
            if (bean.getCommStatus() == 0) {
                visitViewHolder.getStatusView().setText(MyApplication.mContext.getString(R.string.draft));
                visitViewHolder.getStatusView().setVisibility(View.VISIBLE);
                visitViewHolder.getStatusImageView().setVisibility(View.GONE);
            } else if (bean.getCommStatus() == 1) {
                visitViewHolder.getStatusView().setVisibility(View.GONE);
                visitViewHolder.getStatusImageView().setVisibility(View.VISIBLE);
                visitViewHolder.getStatusImageView().setImageResource(R.drawable.not_review);
            } else {
                visitViewHolder.getStatusView().setVisibility(View.GONE);
                visitViewHolder.getStatusImageView().setVisibility(View.VISIBLE);
                visitViewHolder.getStatusImageView().setImageResource(R.drawable.is_review);
            }
            // Each bind attaches a new listener that gets the adapter, the row position and the
            // bean.
            visitViewHolder.itemView.setOnClickListener(new VisitReportItemClickListener(this, position, bean));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated with the application context MyApplication.mContext, not the
            // fragment's activity.
            View itemView = LayoutInflater.from(MyApplication.mContext).inflate(R.layout.fragment_report_item, parent, false);
            return new VisitViewHolder(itemView);
        }

        class VisitViewHolder extends RecyclerView.ViewHolder {
            public final TextView tvName;
            public final TextView tvTime;
            public final TextView tvTitle;
            public final TextView tvContent;
            public final TextView tvStatus;
            public final ImageView ivStatus;

            VisitViewHolder(View itemView) {
                super(itemView);
                ImageView ivProfilePhoto = itemView.findViewById(R.id.report_item_ivProfile_photo);
                tvName = itemView.findViewById(R.id.report_item_tvName);
                tvTime = itemView.findViewById(R.id.report_item_tvTime);
                tvTitle = itemView.findViewById(R.id.report_item_tvTitle);
                tvContent = itemView.findViewById(R.id.report_item_tvContent);
                tvStatus = itemView.findViewById(R.id.report_item_tvStatus);
                ivStatus = itemView.findViewById(R.id.report_item_ivStatus);
            }

            TextView getNameView() {
                return tvName;
            }

            TextView getTimeView() {
                return tvTime;
            }

            TextView getTitleView() {
                return tvTitle;
            }

            TextView getContentView() {
                return tvContent;
            }

            TextView getStatusView() {
                return tvStatus;
            }

            ImageView getStatusImageView() {
                return ivStatus;
            }
        }
    }
}
