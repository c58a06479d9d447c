/*
 * Shows recommended courses as a paged XRecyclerView list. getInstance stores the CoursePresenter
 * in a static field shared by all instances, so it must be called before the view is created.
 * onViewCreated asks the presenter for the first page, and results come back through
 * setRecommendCourse, which advances mPage and fills mList. An AppRefresh event posted on the
 * default EventBus, where onCreateView registers this fragment, starts the list's own refresh.
 */
package com.calvilor.foxsaasapp.ui.fragment;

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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.StringUtils;
import app.util.AppUtils;
import app.presenter.CoursePresenter;
import app.ui.listener2.RecommendCourseItemClickListener;
import app.ui.listener2.RecommendCourseLoadListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.AppRefresh;
import com.calvilor.foxsaasapp.model.SpecialCourseBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class RecommendCourseFragment extends Fragment {
    /**
     * Static, so the most recent getInstance call replaces the presenter for every instance.
     */
    public static CoursePresenter mPresenter;
    /**
     * Page to request next; setRecommendCourse sets it to the response's next page.
     */
    public int mPage = 1;

    public static RecommendCourseFragment getInstance(CoursePresenter presenter) {
        mPresenter = presenter;
        RecommendCourseFragment instance = new RecommendCourseFragment();
        return instance;
    }

    public XRecyclerView mRecyclerView;
    public CourseAdapter mAdapter;
    /**
     * The one list that CourseAdapter reads; a first page clears it and later pages append to it.
     */
    public List<SpecialCourseBean.PageInfoBean.ListBean> mList = new ArrayList<>();
    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered each time the view is created; teardown in onDestroyView is handed to
        // StringUtils.unbind.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StringUtils.unbind(unbinder, this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The load is requested before the layout manager and listener are set; its result arrives
        // through setRecommendCourse.
        mPresenter.loadRecommendCourses(this, mPage, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mPresenter.activity));
        mRecyclerView.setLimitNumberToCallLoadMore(2);
        mRecyclerView.getDefaultFootView().setNoMoreHint(mPresenter.activity.getString(R.string.has_no_more_course));
        mRecyclerView.setLoadingListener(new RecommendCourseLoadListener(this));
    }

    /**
     * 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AppRefresh register) {
        // Starts the list's pull-to-refresh on the main thread for each AppRefresh event.
        mRecyclerView.refresh();
    }

    public void refreshData() {
        // Requests mPage, which after a page that had a next page holds that next page number,
        // with the same false flag as the first load.
        mPresenter.loadRecommendCourses(this, mPage, false);
    }

    public void setRecommendCourse(SpecialCourseBean bean, boolean isFirst) {
        SpecialCourseBean.PageInfoBean pageInfoBean = bean.getPageInfo();
        // E.g. page 1 of 3 reports next page 2, so mPage becomes 2 and load-more stays on; on the
        // last page, load-more is switched off and the footer shows the no-more hint.
        if (pageInfoBean.isHasNextPage()) {
            // 有下一页
            mPage = pageInfoBean.getNextPage();
            mRecyclerView.setLoadingMoreEnabled(true);
        } else {
            // 没有下一页
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.setNoMore(true);
        }
        // isFirst clears the old rows so that a refresh does not duplicate them.
        if (isFirst) {
            mList.clear();
        }
        mList.addAll(pageInfoBean.getList());
        // The first result creates and attaches the adapter; later results end any refresh or
        // load-more in progress and redraw all rows.
        if (mAdapter == null) {
            mAdapter = new CourseAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
            mAdapter.notifyDataSetChanged();
        }
    }

    public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {
        public final RecommendCourseFragment fragment = RecommendCourseFragment.this;

        @NonNull
        @Override
        public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CourseViewHolder(LayoutInflater.from(MyApplication.mContext).inflate(R.layout.recommend_course_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {
            SpecialCourseBean.PageInfoBean.ListBean bean = mList.get(position);

            AppUtils.loadImage(holder.coverImage, bean.getCourseUrl(), R.drawable.default_img_big);
            holder.titleText.setText(bean.getCourseName());


            // Each text is a string-resource format filled with the course's value; counts go
            // through String.valueOf first, e.g. 12 becomes "12".
            String introFormat = String.format(mPresenter.activity.getString(R.string.introduction), bean.getCourseIntroduce());
            holder.introText.setText(introFormat);

            String target = String.format(mPresenter.activity.getString(R.string.study_count), String.valueOf(bean.getStudyUserCount()));
            holder.studyCountText.setText(target);

            String format = String.format(mPresenter.activity.getString(R.string.video_count), String.valueOf(bean.getVideoCount()));
            holder.videoCountText.setText(format);

            // The price view shows the course status string unchanged.
            holder.priceText.setText(bean.getCourseStatus());

            // Each bind sets a new click listener holding this adapter and the row's bean.
            holder.itemView.setOnClickListener(new RecommendCourseItemClickListener(this, bean));
        }

        @Override
        public int getItemCount() {
            // Returns 0 when mList is null.
            return mList != null ? mList.size() : 0;
        }

        class CourseViewHolder extends RecyclerView.ViewHolder {
            public final ImageView coverImage;
            public final TextView titleText;
            public final TextView introText;
            public final TextView studyCountText;
            public final TextView videoCountText;
            public final TextView priceText;

            public CourseViewHolder(View itemView) {
                super(itemView);

                coverImage = itemView.findViewById(R.id.recommend_item_ivCover);
                titleText = itemView.findViewById(R.id.recommend_item_tvTitle);
                introText = itemView.findViewById(R.id.recommend_item_tvIntroduction);
                studyCountText = itemView.findViewById(R.id.recommend_item_tvStudyCount);
                videoCountText = itemView.findViewById(R.id.recommend_item_tvVideoCount);
                priceText = itemView.findViewById(R.id.recommend_item_tvPrice);
            }
        }
    }
}
