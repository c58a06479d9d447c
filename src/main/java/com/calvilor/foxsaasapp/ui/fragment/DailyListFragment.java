/*
 * Shows a paged list of reports in an XRecyclerView and keeps the rows in mList, which the inner
 * ReportAdapter reads directly. onResume resets the page to 1 and asks DailyListPresenter for a
 * fresh load with refresh set to true. setReport takes each page result: it replaces or extends
 * mList, stores the next page number, switches load-more on or off, and creates the adapter on the
 * first result. When the detail screen returns the DETAIL code, onActivityResult drops the row at
 * mPosition.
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

import app.util.AppUtils;
import app.ui.listener2.DailyItemClickListener;
import app.ui.listener2.DailyListRefreshListener;

import app.presenter.DailyListPresenter;
import app.util.LoadingViewHelper;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.CycleReportListBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public  class DailyListFragment extends Fragment {
    public XRecyclerView mRecyclerView;
    public RelativeLayout mRootView;
    public Unbinder unbinder;

    public DailyListPresenter mPresenter;
    public ReportAdapter mAdapter;
    /**
     * Page number passed to loadReportList; it is reset to 1 in onResume and moved to the result's
     * next page in setReport.
     */
    public int mPage = 1;
    /**
     * Index of the row that onActivityResult removes from mList; it starts at 0 and nothing in
     * this class changes it.
     */
    public int mPosition = 0;
    /**
     * Backing list for ReportAdapter, which reads this same instance, so every change here must be
     * followed by a notify call.
     */
    public List<CycleReportListBean.PageInfoBean.ListBean> mList=new ArrayList<>();
    /**
     * Used as the request code and also as the result code that tells this fragment to drop the
     * row.
     */
    public static final int DETAIL=1;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        // Fills mRecyclerView and mRootView; the returned Unbinder is kept so onDestroyView can
        // release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mPresenter = new DailyListPresenter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Sets XRecyclerView's load-more threshold to 2 items.
        mRecyclerView.setLimitNumberToCallLoadMore(2);
        // The listener gets the fragment so that refresh and load-more can call back into it.
        mRecyclerView.setLoadingListener(new DailyListRefreshListener(this));

    }
    @Override
    public void onResume() {
        super.onResume();
        if (mRootView != null) {
            LoadingViewHelper.showLoading(mRootView);
        }
        // Restarts paging at page 1; the true flag makes setReport clear the old rows rather than
        // append to them.
        mPage = 1;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mPresenter.loadReportList(this,mPage,true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must equal DETAIL, so a cancelled or different result leaves the list
        // unchanged.
        if (requestCode==DETAIL&&resultCode==DETAIL){
            mList.remove(mPosition);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so nothing may touch mRecyclerView until the
        // view is created again.
        unbinder.unbind();
    }

    public void setReport(CycleReportListBean bean, boolean refresh) {
        // Removes the loading overlay that onResume showed, and stops the pull-to-refresh
        // indicator next.
        LoadingViewHelper.removeLoading(mRootView);
        mRecyclerView.refreshComplete();
        CycleReportListBean.PageInfoBean pageInfo = bean.getPageInfo();
        // A refresh drops all earlier pages first; otherwise the new page goes after the rows
        // already held.
        if (refresh) {
            mList.clear();
        }

        // Append the page so that loading more keeps the rows already shown
        if (pageInfo.getList() != null) {
            mList.addAll(pageInfo.getList());
        }
        // Example: a result with hasNextPage true and nextPage 3 sets mPage to 3, so the next
        // load-more asks for page 3. With no next page, load-more is disabled and its footer is
        // finished.
        if (pageInfo.isHasNextPage()) {
            mPage = pageInfo.getNextPage();
            mRecyclerView.setLoadingMoreEnabled(true);
        } else {
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.loadMoreComplete();
        }
        // The adapter is built lazily on the first result; later results only notify it, because
        // it already reads mList.
        if (mAdapter == null) {
            mAdapter = new ReportAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }


    public class ReportAdapter extends RecyclerView.Adapter{
        public final DailyListFragment fragment = DailyListFragment.this;
        @Override
        public int getItemCount() {
            // Guards against a null list by reporting zero rows.
            return mList != null?mList.size():0;
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ReportViewHolder mHolder=(ReportViewHolder)holder;
            CycleReportListBean.PageInfoBean.ListBean listBean=mList.get(position);
            mHolder.name.setText(listBean.getCreateByName());
            mHolder.time.setText(AppUtils.formatTime(listBean.getStartTime()));
            mHolder.title.setText(listBean.getTitle());
            // The content line is the visit_date label followed by the date part of the same start
            // time shown in the time field.
            String reportTime = MyApplication.mContext.getString(R.string.visit_date) +
                    AppUtils.formatDate(listBean.getStartTime());
            mHolder.content.setText(reportTime);
            // The status badge is shown only for drafts and is hidden for every other row.
            mHolder.status.setVisibility(listBean.isIsDraft() ? View.VISIBLE : View.GONE);

            // The listener gets the adapter, the bound position and the row's bean.
            mHolder.itemView.setOnClickListener(new DailyItemClickListener(this,position,listBean));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the application context held in MyApplication rather than with the
            // parent's context.
            return new ReportViewHolder(LayoutInflater.from(MyApplication.mContext).inflate(R.layout.fragment_report_item, parent, false));
        }
        /**
         * Caches the five text views of one row so that binding does not look them up again.
         */
        class ReportViewHolder extends RecyclerView.ViewHolder {
            public final TextView name;
            public final TextView time;
            public final TextView title;
            public final TextView content;
            public final TextView status;

            public ReportViewHolder(View itemView) {
                super(itemView);
                ImageView profile_photo = itemView.findViewById(R.id.report_item_ivProfile_photo);
                name = itemView.findViewById(R.id.report_item_tvName);
                time = itemView.findViewById(R.id.report_item_tvTime);
                title = itemView.findViewById(R.id.report_item_tvTitle);
                content = itemView.findViewById(R.id.report_item_tvContent);
                status = itemView.findViewById(R.id.report_item_tvStatus);
            }
        }
    }

}
