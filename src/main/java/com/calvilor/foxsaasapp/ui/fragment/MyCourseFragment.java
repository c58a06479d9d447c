/*
 * Shows the signed-in user's courses in a paged list with pull-to-refresh and load-more.
 * onViewCreated registers the fragment on the default EventBus and calls initData, which creates a
 * CoursePresenter and requests page 1. Each page that reaches setMyCourse updates mPage and the
 * load-more state from the server's page info, then appends its rows to mList. CourseAdapter reads
 * mList directly, so the rows shown are exactly what mList holds. An AppRefresh event restarts the
 * list's refresh.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.app.Activity;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.BasePresenter;
import app.ui.listener2.CourseItemClickListener;
import app.ui.listener2.MyCourseRefreshListener;
import app.ui.listener2.MyCourseSubscriber;

import app.util.StringUtils;
import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.AppRefresh;
import com.calvilor.foxsaasapp.model.MyCourseBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyCourseFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView, so it is null before the view exists.
     */
    @BindView(R.id.course_recyclerview)
    public XRecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    public View mEmptyView;

    /**
     * Page number sent with the next request; it is set from the server's nextPage in setMyCourse
     * rather than being incremented here.
     */
    public int mPage = 1;
    public CoursePresenter mPresenter;
    /**
     * Backing store shared with CourseAdapter; setMyCourse only ever appends to it.
     */
    public List<MyCourseBean.PageInfoBean.ListBean> mList = new ArrayList<>();
    public CourseAdapter mAdapter;
    public Activity mContext;
    public Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course, container, false);
        // The Unbinder is kept so onDestroyView can pass it to StringUtils.release.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StringUtils.release(unbinder, this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // Registering here lets refresh(AppRefresh) receive events posted on the default bus.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        mRecyclerView.setEmptyView(mEmptyView);
        mPresenter = new CoursePresenter();
        // Requests the first page while mPage is still 1, so the page parameter sent is "1".
        mPresenter.loadCourses(String.valueOf(mPage));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Sets to 2 the item threshold at which XRecyclerView triggers load-more.
        mRecyclerView.setLimitNumberToCallLoadMore(2);
        mRecyclerView.getDefaultFootView().setNoMoreHint(mContext.getString(R.string.has_no_more_course));
        // Pull-to-refresh and load-more callbacks go to a MyCourseRefreshListener that holds this
        // fragment.
        mRecyclerView.setLoadingListener(new MyCourseRefreshListener(this));
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the RecyclerView can be touched
     * directly whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AppRefresh appRefresh) {
        // Starts the XRecyclerView's own refresh, which reaches the loading listener set in
        // initData.
        mRecyclerView.refresh();
    }

    /**
     * Loads the user's courses page by page.
     */
    public class CoursePresenter extends BasePresenter {
        /**
         * Gives code that only holds the presenter a reference to the enclosing fragment.
         */
        public final MyCourseFragment fragment = MyCourseFragment.this;
        public void loadCourses(String page) {
            // Request parameters are the current user's id and the requested page number as a
            // string.
            Map<String, String> userIdMap = StringUtils.mapOf("userId", AppUtils.getUserId(), "page", page);
            // The response is handled by a MyCourseSubscriber built from this presenter and the
            // host activity.
            subscribe(StringUtils.withPresenter(this, api.getMyCourse(userIdMap)), new MyCourseSubscriber(this, mContext));
        }

    }

    public void setMyCourse(MyCourseBean bean) {
        MyCourseBean.PageInfoBean pageInfo = bean.getPageInfo();
        // Example: hasNextPage true with nextPage 3 sets mPage to 3 and keeps load-more on;
        // hasNextPage false turns load-more off and shows the footer's no-more hint set in
        // initData.
        if (pageInfo.isHasNextPage()) {
            mPage = pageInfo.getNextPage();
            mRecyclerView.setLoadingMoreEnabled(true);
        } else {
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.setNoMore(true);
        }
        // Rows are appended, so each response's rows follow the previous ones in mList.
        mList.addAll(pageInfo.getList());

        // The first response creates the adapter over mList. Later responses end both the refresh
        // and load-more indicators and redraw every row.
        if (mAdapter == null) {
            mAdapter = new CourseAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
            mAdapter.notifyDataSetChanged();
        }
    }

    public class CourseAdapter extends RecyclerView.Adapter {
        public final MyCourseFragment fragment = MyCourseFragment.this;
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated with the application context from MyApplication, not the parent's
            // context.
            return new CourseViewHolder(LayoutInflater.from(MyApplication.mContext).inflate(R.layout.recommend_course_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CourseViewHolder vh = (CourseViewHolder) holder;
            // position indexes mList directly, matching the count returned by getItemCount.
            MyCourseBean.PageInfoBean.ListBean bean = mList.get(position);
            AppUtils.loadImage(vh.getCover(), bean.getCourseUrl());
            vh.getTitle().setText(bean.getCourseName());
            // Each of these format strings has its placeholder filled with the course value, and
            // counts are converted to strings first.
            String introduction = String.format(mContext.getString(R.string.introduction), bean.getCourseIntroduce());
            vh.getIntroduction().setText(introduction);
            String studyCount = String.format(mContext.getString(R.string.study_count), String.valueOf(bean.getStudyUserCount()));
            vh.getStudyCount().setText(studyCount);
            String videoCount = String.format(mContext.getString(R.string.video_count), String.valueOf(bean.getVideoCount()));
            vh.getVideoCount().setText(videoCount);

            // The price view shows the course status text.
            vh.getPrice().setText(bean.getCourseStatus());

            // The click listener receives this adapter and the bean bound to this row.
            vh.itemView.setOnClickListener(new CourseItemClickListener(this, bean));
        }

        @Override
        public int getItemCount() {
            return mList != null ? mList.size() : 0;
        }

        class CourseViewHolder extends RecyclerView.ViewHolder {
            public final ImageView mCover;
            public final TextView mTitle;
            public final TextView mIntroduction;
            public final TextView mStudyCount;
            public final TextView mVideoCount;
            public final TextView mPrice;

            public CourseViewHolder(View itemView) {
                super(itemView);
                mCover = itemView.findViewById(R.id.recommend_item_ivCover);
                mTitle = itemView.findViewById(R.id.recommend_item_tvTitle);
                mIntroduction = itemView.findViewById(R.id.recommend_item_tvIntroduction);
                mStudyCount = itemView.findViewById(R.id.recommend_item_tvStudyCount);
                mVideoCount = itemView.findViewById(R.id.recommend_item_tvVideoCount);
                mPrice = itemView.findViewById(R.id.recommend_item_tvPrice);
            }

            public ImageView getCover() {
                return mCover;
            }

            public TextView getTitle() {
                return mTitle;
            }

            public TextView getIntroduction() {
                return mIntroduction;
            }

            public TextView getStudyCount() {
                return mStudyCount;
            }

            public TextView getVideoCount() {
                return mVideoCount;
            }

            public TextView getPrice() {
                return mPrice;
            }
        }
    }
}
