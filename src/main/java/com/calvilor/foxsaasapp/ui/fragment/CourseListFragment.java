/*
 * Lists a course's videos in a non-refreshing XRecyclerView and hands a tapped video to the
 * hosting CourseDetailActivity. Like the introduction fragment, it takes its presenter from a
 * static field set by getInstance, and it reaches the activity through that presenter. Once its
 * view exists, it asks the activity for the course detail. setCourseList then swaps in the video
 * list. The inner adapter reads mVideoList from the fragment on every count and bind, so replacing
 * that reference and notifying is enough to refresh the rows.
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

import app.presenter.CourseDetailPresenter;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.CourseDetailBean;
import com.calvilor.foxsaasapp.model.CourseDetailBean.CourseBean.VideoListBean;
import com.calvilor.foxsaasapp.ui.activity.CourseDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends Fragment {
    public Unbinder unbinder;
    public XRecyclerView mRecyclerView;
    /**
     * Starts empty and is replaced rather than filled by setCourseList; it can become null if the
     * bean has no video list, which getItemCount handles.
     */
    public List<VideoListBean> mVideoList = new ArrayList<>();
    public VideoListAdapter mAdapter;
    public CourseDetailActivity mActivity;
    public CourseDetailBean mCourseDetailBean;
    public static CourseDetailPresenter mPresenter;

    public CourseListFragment() {
    }

    public static CourseListFragment getInstance(CourseDetailPresenter presenter) {
        mPresenter = presenter;
        return new CourseListFragment();
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_course_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mActivity = mPresenter.activity;
        // Requests the detail from the activity each time the view is created, including when the
        // view is recreated.
        mActivity.getCourseDetail();
        // Pull-to-refresh and load-more are both off, so the list shows only what setCourseList
        // supplies.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mPresenter.activity));
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setCourseList(CourseDetailBean courseDetail) {
        mCourseDetailBean = courseDetail;
        mVideoList = courseDetail.getCourse().getVideoList();
        // The first call creates and attaches the adapter, which then shows the new list; later
        // calls only notify, because the adapter already reads the replaced mVideoList directly.
        if (mAdapter == null) {
            mAdapter = new VideoListAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    class VideoListAdapter extends RecyclerView.Adapter {

        @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the application context held in MyApplication rather than the parent's
            // context.
            View view = LayoutInflater.from(MyApplication.mContext).inflate(R.layout.course_list_item, parent, false);
            return new VideoViewHolder(view);
        }

        @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            videoHolder.bind(mVideoList.get(position), position);
        }

        @Override public int getItemCount() {
            if (mVideoList != null) {
                return mVideoList.size();
            }
            return 0;
        }

        class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final TextView indexView;
            public final TextView titleView;
            public final TextView timeView;

            public VideoViewHolder(View itemView) {
                super(itemView);
                indexView = itemView.findViewById(R.id.course_item_tvIndex);
                titleView = itemView.findViewById(R.id.course_item_tvTitle);
                timeView = itemView.findViewById(R.id.course_item_tvTime);
                ImageView ivView = itemView.findViewById(R.id.course_item_ivPlay);
                itemView.setOnClickListener(this);
            }

            public void bind(VideoListBean videoListBean, int position) {
                String index = "";
                // Both branches give the one-based number as text: position 0 gives "1" and
                // position 9 gives "10".
                if ((position) < 9) {
                    index = index + (position + 1);
                } else {
                    index = String.valueOf(position + 1);
                }
                indexView.setText(index);
                titleView.setText(videoListBean.getVideoTitle());
                timeView.setText(videoListBean.getVideoTimeLong());
            }

            @Override public void onClick(View view) {
                // Uses the position at the moment of the tap rather than the one passed to bind.
                int position = getLayoutPosition();
                // the layout position is one ahead of the index in mVideoList
                VideoListBean videoListBean = mVideoList.get(position - 1);
                mActivity.coursePlay(videoListBean);
            }
        }
    }
}
