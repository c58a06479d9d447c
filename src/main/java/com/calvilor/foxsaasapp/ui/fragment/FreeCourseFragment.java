/*
 * Shows a paged list of free courses in an XRecyclerView. getInstance stores the presenter in a
 * static field before the fragment exists, and onViewCreated uses it to request page mPage and to
 * set up the list, so getInstance must run first. setFreeCourse takes each page result, advances
 * mPage, fills or refills mList, and creates CourseAdapter on the first result or notifies it on
 * later ones. An AppRefresh event on the default EventBus refreshes the list, and a tapped row
 * passes its course id to an OnCourseClickListener.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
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

import app.presenter.CoursePresenter;
import app.ui.listener2.FreeCourseItemListener;
import app.ui.listener2.FreeCourseRefreshListener;

import app.util.AppUtils;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.AppRefresh;
import com.calvilor.foxsaasapp.model.FreeCourseBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class FreeCourseFragment extends Fragment {

    public XRecyclerView mRecyclerView;
    public CourseAdapter mAdapter;
    /**
     * Page to request next; it starts at 1 and becomes the server's next page number whenever a
     * result says more pages exist, so refreshData asks for that stored page.
     */
    public int mPage = 1;
    /**
     * Static, so one presenter is shared by every instance and is replaced by each getInstance
     * call; onViewCreated dereferences it.
     */
    public static CoursePresenter mPresenter;
    /**
     * Backing list for CourseAdapter; setFreeCourse clears it only when force is true and
     * otherwise appends to it.
     */
    public List<FreeCourseBean.PageInfoBean.ListBean> mList = new ArrayList<>();

    public static FreeCourseFragment getInstance(CoursePresenter presenter) {
        mPresenter = presenter;
        FreeCourseFragment fragment = new FreeCourseFragment();
        return fragment;

    }

    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_course, container, false);
        // The binding fills mRecyclerView here, which onViewCreated relies on; the returned
        // Unbinder clears it again in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Registered per view and unregistered in onDestroyView, so refresh events only reach a
        // fragment whose list exists; registering twice without unregistering makes EventBus
        // throw.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Requests page mPage with force false, then configures the list, its loading listener and
        // the footer text shown when no pages remain.
        mPresenter.loadFreeCourses(this, mPage,false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mPresenter.activity));
        // Load more is triggered when scrolling comes within two items of the list end.
        mRecyclerView.setLimitNumberToCallLoadMore(2);
        mRecyclerView.setLoadingListener(new FreeCourseRefreshListener(this));
        mRecyclerView.getDefaultFootView().setNoMoreHint(mPresenter.activity.getString(R.string.has_no_more_course));

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AppRefresh appRefresh) {
        // Runs on the main thread because it touches the list view.
        mRecyclerView.refresh();
    }

    public void refreshData() {
        mPresenter.loadFreeCourses(this, mPage,false);
    }

    /**
     * Example: a page with hasNextPage true and nextPage 3 sets mPage to 3 and enables load more,
     * while a last page disables it and shows the no-more footer. With force true the page
     * replaces mList, otherwise it is appended. The first result creates and attaches the adapter,
     * so loadMoreComplete and refreshComplete run only on later results.
     */
    public void setFreeCourse(FreeCourseBean freeCourseBean,boolean force) {
        FreeCourseBean.PageInfoBean pageInfo = freeCourseBean.getPageInfo();
        if (pageInfo.isHasNextPage()) {
            mPage = pageInfo.getNextPage();
            mRecyclerView.setLoadingMoreEnabled(true);
        } else {
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.setNoMore(true);
        }
        if (force) mList.clear();
        mList.addAll(pageInfo.getList());
        if (mAdapter == null) {
            mAdapter = new CourseAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // Both calls end whichever loading indicator is active before every row is redrawn.
            mRecyclerView.loadMoreComplete();
            mRecyclerView.refreshComplete();
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Reads the outer mList directly, so each change to mList needs a notify call afterwards, as
     * setFreeCourse does.
     */
    public class CourseAdapter extends RecyclerView.Adapter {
        public final FreeCourseFragment fragment = FreeCourseFragment.this;

        @Override
        public int getItemCount() {
            return mList != null ? mList.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CourseViewHolder myViewHolder = (CourseViewHolder) holder;
            FreeCourseBean.PageInfoBean.ListBean listBean = mList.get(position);
            myViewHolder.titleView.setText(listBean.getCourseName());
            myViewHolder.contentView.setText(listBean.getCourseIntroduce());
            // The study count is inserted into the study_count format string as text.
            myViewHolder.studyCountView.setText(String.format(MyApplication.mContext.getString(R.string.study_count),String.valueOf(listBean.getStudyUserCount())));
            AppUtils.loadImage(myViewHolder.imageView, listBean.getCourseUrl(), R.drawable.default_img_small);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each view holder gets its own FreeCourseItemListener built from this adapter, and
            // that listener is what it calls on a click.
            return new CourseViewHolder(LayoutInflater.from(
                    MyApplication.mContext).inflate(R.layout.free_course_item, parent, false), new FreeCourseItemListener(this));
        }

        class CourseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public OnCourseClickListener clickListener;
            public final TextView titleView;
            public final ImageView imageView;
            public final TextView contentView;
            public final TextView studyCountView;

            @SuppressLint("ClickableViewAccessibility")
            public CourseViewHolder(View view, OnCourseClickListener clickListener) {
                super(view);
                this.clickListener = clickListener;
                titleView = view.findViewById(R.id.free_item_tvTitle);
                imageView = view.findViewById(R.id.free_item_ivImage);
                contentView = view.findViewById(R.id.free_item_tvContent);
                studyCountView = view.findViewById(R.id.free_item_tvStudyCount);
                // The whole row is clickable and routes to onClick below.
                view.setOnClickListener(this);
            }

            @Override

            public void onClick(View v) {
                // XRecyclerView counts its header, hence the offset of one
                clickListener.startCourseDetail(mList.get(getLayoutPosition() - 1).getCourseId());
            }
        }
    }

    /**
     * Receives the course id of a tapped row.
     */
    public interface OnCourseClickListener {
        void startCourseDetail(String courseId
        );

    }
}
