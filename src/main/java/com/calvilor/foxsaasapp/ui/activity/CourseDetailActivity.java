/*
 * Shows one course with a video player at the top, a header with title, study count, duration,
 * video count and price, and a two-page pager (course list, then introduction) driven by a tab
 * bar. initView sets up the tabs, fragments, listeners and player options, then asks
 * CourseDetailPresenter for the course using the id from the intent. setCourseDetail takes the
 * loaded course, builds the player once, and refreshes the header and whichever fragment is
 * visible. Play requests go through coursePlay, which either opens CheckoutActivity for an
 * unbought paid course or plays through freePlay and reports the play to the presenter. The
 * lifecycle methods pause the video, refetch the course on later resumes and release the player
 * when mIsPlay is set.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.CourseDetailPresenter;
import app.ui.listener.CourseFullscreenClickListener;
import app.ui.listener.CourseLockClickListener;
import app.ui.listener.CoursePageChangeListener;
import app.ui.listener.CoursePlayerCallback;
import app.ui.listener.CourseTabSelectListener;
import app.util.LoadingViewHelper;

import app.util.AppUtils;
import app.util.StatusBarUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import app.util.StringUtils;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CourseDetailBean;
import com.calvilor.foxsaasapp.model.TabEntity;
import com.calvilor.foxsaasapp.ui.fragment.CourseIntroductionFragment;
import com.calvilor.foxsaasapp.ui.fragment.CourseListFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseDetailActivity extends com.calvilor.foxsaasapp.ui.base.BaseActivity {

    /**
     * Intent extra key for the course id that initView reads.
     */
    public static final String COURSE_ID = "CourseId";
    /**
     * Extra key under which coursePlay hands the whole CourseDetailBean to CheckoutActivity.
     */
    public static final String COURSE_DETAIL = "COURSE_DETAIL";
    /**
     * Self reference passed to the tab, page and player listeners.
     */
    public CourseDetailActivity mActivity = this;
    public StandardGSYVideoPlayer mVideoPlayer;
    public ImageView mIvPlay;

    public TextView mTvTitle;
    public TextView mTvStudyCount;
    public TextView mTvDuration;
    public TextView mTvVideoCount;
    public TextView mTvPrice;

    public CommonTabLayout mTabLayout;
    public ViewPager mViewpager;
    public RelativeLayout mRootView;
    public CourseDetailPresenter mPresenter;
    public String mCourseId;

    /**
     * 视频是否播放
     */
    public boolean mIsPlay;

    /**
     * 是否暂停
     */
    public boolean mIsPause;

    /**
     * 重力感应辅助类
     */
    public OrientationUtils mOrientationUtils;

    /**
     * Player options assembled in initView; they are applied to mVideoPlayer only once, in the
     * first setCourseDetail call.
     */
    public GSYVideoOptionBuilder mGsyVideoOption;

    /**
     * Pager pages in tab order: index 0 is the course list and index 1 the introduction, matching
     * the two tabs built in initView.
     */
    public ArrayList<Fragment> mFragments;

    public CourseIntroductionFragment mIntroductionFragment;

    public CourseListFragment mCourseListFragment;

    /**
     * Latest course data; null until the first setCourseDetail, which is why coursePlay returns
     * early on null.
     */
    public CourseDetailBean mCourseDetailBean;

    /**
     * Becomes true once the first course data has built the player, whatever the name suggests; it
     * stops the player from being rebuilt and lets onResume refetch only after the initial load.
     */
    public boolean mOnResume = false;

    @Override
    public Object getLayout() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The loading overlay stays on mRootView until setCourseDetail removes it; this method
        // dereferences the bound views, so they must be bound before it runs.
        LoadingViewHelper.showLoading(mRootView);
        StatusBarUtils.setTranslucent(this, 0, null);
        // Null if the extra is absent; it is passed to the presenter unchanged.
        mCourseId = getIntent().getStringExtra(COURSE_ID);
        mIvPlay.setVisibility(View.VISIBLE);
        mPresenter = new CourseDetailPresenter(this);

        // Tab titles are added in the same order as mFragments below, so a tab index and a page
        // index name the same page.
        ArrayList<CustomTabEntity> tab = new ArrayList<>();
        tab.add(new TabEntity(getString(R.string.course_list)));
        tab.add(new TabEntity(getString(R.string.course_introduction)));
        mFragments = new ArrayList<>();
        //课程目录
        mCourseListFragment = CourseListFragment.getInstance(mPresenter);
        mFragments.add(mCourseListFragment);
        //课程介绍
        mIntroductionFragment = CourseIntroductionFragment.getInstance(mPresenter);
        mFragments.add(mIntroductionFragment);

        // Pages come from mFragments through the adapter.
        mViewpager.setAdapter(new CourseDetailPagerAdapter(getSupportFragmentManager(), null));
        mTabLayout.setTabData(tab);
        // Styles the first tab as selected before any selection event arrives.
        changeTitleStyle(0);
        mTabLayout.setOnTabSelectListener(new CourseTabSelectListener(mActivity));
        mViewpager.addOnPageChangeListener(new CoursePageChangeListener(mActivity));
        // The activity has its own title text and back icon, so the player's built-in ones are
        // hidden.
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);

        //初始化重力感应辅助类
        mOrientationUtils = new OrientationUtils(this, mVideoPlayer);
        //初始化视频的播放配置
        //旋转禁用
        mOrientationUtils.setEnable(false);
        mGsyVideoOption = new GSYVideoOptionBuilder();
        // Enables touch gestures, turns off automatic rotation, picks fullscreen from the video
        // size without animation, shows the lock button in fullscreen and disables caching while
        // playing; player callbacks and lock clicks go to course-specific listeners.
        mGsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new CoursePlayerCallback(mActivity))
                .setLockClickListener(new CourseLockClickListener(this));
        // Fullscreen clicks go to the activity's own listener instead of the player's default
        // handling.
        mVideoPlayer.getFullscreenButton().setOnClickListener(new CourseFullscreenClickListener(this));

        // Starts the first fetch; mOnResume is still false, so onResume does not fetch a second
        // time before data arrives.
        getCourseDetail();
    }

    /**
     * Pager adapter that returns pages straight from mFragments by position, with the list size
     * (two here) as its count.
     */
    private class CourseDetailPagerAdapter extends FragmentPagerAdapter {

        public CourseDetailPagerAdapter(FragmentManager fm, CourseTabSelectListener listener) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Runs on the first load and again on each refetch. The first call builds the player with the
     * course cover as thumbnail and the first video as source; later calls only refresh the header
     * and fragments, so the player source is not set again. courseBean, its course and its first
     * video must be non-null.
     */
    public void setCourseDetail(CourseDetailBean courseBean) {
        LoadingViewHelper.removeLoading(mRootView);
        mCourseDetailBean = courseBean;
        CourseDetailBean.CourseBean course = courseBean.getCourse();
        if (!mOnResume) {
            ImageView thumbImageView = new ImageView(this);
            thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            AppUtils.loadImage(thumbImageView, course.getCourseUrl(), R.drawable.default_img_middle);
            mGsyVideoOption
                    .setThumbImageView(thumbImageView)
                    .setUrl(courseBean.getFirstVideo().getVideoUrl())
                    .setVideoTitle(courseBean.getFirstVideo().getVideoTitle())
                    .build(mVideoPlayer);

            mOnResume = true;
        }
        // The player's own start button stays hidden; playback starts from mIvPlay instead.
        mVideoPlayer.getStartButton().setVisibility(View.GONE);
        mTvTitle.setText(course.getCourseName());
        // Each number is turned into text and inserted at the resource's placeholder; for example,
        // a study count of 12 becomes "12" inside the study_count string.
        String studyCount = String.format(getString(R.string.study_count), String.valueOf(course.getStudyUserCount()));
        mTvStudyCount.setText(studyCount);
        String duration = String.format(getString(R.string.course_duration), String.valueOf(course.getVideoTimeLong()));
        mTvDuration.setText(duration);
        String videoCount = String.format(getString(R.string.video_count), String.valueOf(course.getVideoCount()));
        mTvVideoCount.setText(videoCount);
        String price = "";
        // Unbought paid courses show the formatted ticket price, bought ones the bought label and
        // free ones the free label; any other status leaves the price text empty.
        switch (course.getCourseStatus()) {
            case "PAY_UNBUY":
                price = String.format(getString(R.string.course_price), course.getViewTicket());
                break;
            case "PAY_BUY":
                price = getString(R.string.course_bought);
                break;
            case "FREE_VALIDITY":
                price = getString(R.string.course_free);
                break;
            default:
                break;
        }
        mTvPrice.setText(price);

        // Only fragments that are currently visible receive the data here.
        if (mCourseListFragment.isVisible()) {
            mCourseListFragment.setCourseList(courseBean);
        }
        if (mIntroductionFragment.isVisible()) {
            mIntroductionFragment.setIntroduction(courseBean);
        }
    }

    /**
     * Plays or resumes a video. A paused player is resumed through its start button, and no new
     * play is recorded. Otherwise the player is set up with the given video if there is one and
     * then started, and the presenter records the play with the course id and the video id; with
     * null, the first video's id is sent.
     */
    private void freePlay(@Nullable CourseDetailBean.CourseBean.VideoListBean videoListBean) {
        if (mVideoPlayer.getCurrentPlayer().getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PAUSE) {
            mVideoPlayer.getStartButton().callOnClick();
        } else {
            CourseDetailBean.CourseBean course = mCourseDetailBean.getCourse();
            // With null, the source already set on the player stays in place, which after
            // setCourseDetail is the first video.
            if (videoListBean != null) {
                mVideoPlayer
                        .getCurrentPlayer()
                        .setUp(videoListBean.getVideoUrl(), true, videoListBean.getVideoTitle());
            }
            mVideoPlayer.getCurrentPlayer().startPlayLogic();
            mIvPlay.setVisibility(View.GONE);
            HashMap<String, String> params = new HashMap<>();
            params.put("courseId", course.getCourseId());
            params.put("videoId", videoListBean != null ? videoListBean.getVideoId() : mCourseDetailBean.getFirstVideo().getVideoId());
            mPresenter.recordVideoPlay(params);
        }
        mIvPlay.setVisibility(View.GONE);
    }

    /**
     * Entry point for play requests: the play icon calls it with null, and other callers may pass
     * a specific video. Nothing happens before course data has loaded. A course of type PAY with
     * status PAY_UNBUY opens CheckoutActivity with the course data instead of playing; every other
     * case, whether a bought paid course or a course of another type, goes to freePlay.
     */
    public void coursePlay(@Nullable CourseDetailBean.CourseBean.VideoListBean videoListBean) {
        if (mCourseDetailBean == null) {
            return;
        }
        CourseDetailBean.CourseBean course = mCourseDetailBean.getCourse();
        if (TextUtils.equals(course.getCourseType(), "PAY")) {
            if (TextUtils.equals(course.getCourseStatus(), "PAY_UNBUY")) {
                Intent intent = new Intent(this, CheckoutActivity.class);
                intent.putExtra(COURSE_DETAIL, mCourseDetailBean);
                startActivity(intent);
            } else {
                freePlay(videoListBean);
            }
        } else {
            freePlay(videoListBean);
        }
    }

    /**
     * Marks the tab at position as selected by text size and style. For position 1 with two tabs,
     * tab 0 gets size 14 and the unselected style, and tab 1 gets size 16 and the selected style.
     * A position outside the tab range leaves every tab unselected.
     */
    public final void changeTitleStyle(int position){
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (i == position) {
                mTabLayout.getTitleView(i).setTextSize(16);
                StringUtils.setTabTitleStyle(mTabLayout, i, true);
            } else {
                mTabLayout.getTitleView(i).setTextSize(14);
                StringUtils.setTabTitleStyle(mTabLayout, i, false);
            }
        }
    }

    /**
     * Asks the presenter to load the course for mCourseId, which may be null.
     */
    public void getCourseDetail() {
        mPresenter.getCourseDetail(mCourseId);
    }

    /**
     * Handles the two views the binding class attaches click listeners to: the play icon plays
     * with null (the current or first video), and the back icon closes the activity.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.course_detail_ivPlay:
                coursePlay(null);
                break;
            case R.id.course_detail_ivBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 竖屏返回键事件
     */
    @Override
    public void onBackPressed() {
        // First leaves any orientation-driven fullscreen. If the player was then in window
        // fullscreen, leaving it consumes the back press and the activity stays open.
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // Pauses before super so the video stops as the activity leaves the foreground. The play
        // icon is shown again and the start button kept hidden, so a later tap goes through
        // coursePlay to freePlay, which sees the paused state and resumes.
        mVideoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        mIsPause = true;
        mVideoPlayer.getStartButton().setVisibility(View.GONE);
        mIvPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume after creation, because initView already started that fetch;
        // later resumes reload the course and refresh the header and price.
        if (mOnResume) {
            getCourseDetail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released only when mIsPlay is set; the orientation listener is released
        // whenever it exists.
        if (mIsPlay && mVideoPlayer != null) {
            mVideoPlayer.getCurrentPlayer().release();
        }
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (mIsPlay && !mIsPause) {
            mVideoPlayer.onConfigurationChanged(this, newConfig, mOrientationUtils, true, true);
        }
    }
}
