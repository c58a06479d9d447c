/*
 * Loads a course's detail and records video plays through apiService, adding the user id and
 * passing the map through ApiParams.buildAuthParams before each call. Each observable is wrapped
 * by StringUtils.bindPresenter and registered with addSubscription. Detail replies go to
 * CourseDetailSubscriber, which writes into activity, and play records go to ViewCourseSubscriber.
 */
package app.presenter;

import app.util.AppUtils;
import app.util.StringUtils;
import com.calvilor.foxsaasapp.ui.activity.CourseDetailActivity;
import app.util.ApiParams;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 课程详情的Presenter，课程目录和课程介绍两个fragment共用
 */
public class CourseDetailPresenter extends BasePresenter {
    /**
     * Read by CourseDetailSubscriber when the reply arrives, so it must still point at the live
     * screen.
     */
    public CourseDetailActivity activity;

    public CourseDetailPresenter(CourseDetailActivity view) {
        this.activity = view;
    }

    /**
     * 课程详情
     */
    public void getCourseDetail(String courseId) {
        // courseId is added to the map from mapOfPair, so both keys go into buildAuthParams.
        HashMap<String, String> params = StringUtils.mapOfPair("userId", AppUtils.getUserId());
        params.put("courseId", courseId);
        Map<String, String> authParams = ApiParams.buildAuthParams(params);
        Observable observable = apiService.getCourseDetail(authParams);
        addSubscription(StringUtils.bindPresenter(this, observable), new CourseDetailSubscriber(this, activity));
    }

    /**
     * 记录视频播放
     */
    public void recordVideoPlay(HashMap<String, String> params) {
        // The caller's map is changed in place: userId is added, replacing any userId it already
        // held.
        params.put("userId", AppUtils.getUserId());
        Map<String, String> authParams = ApiParams.buildAuthParams(params);
        Observable observable = apiService.viewCourse(authParams);
        addSubscription(StringUtils.bindPresenter(this, observable), new ViewCourseSubscriber(this));
    }
}
