/*
 * Loads the two paged course lists, recommended and free, for fragments inside one activity. Both
 * methods send the same parameters: the user id and the page number, with auth parameters added.
 * They differ only in the API call and in the subscriber that fills the fragment.
 */
package app.presenter;

import android.app.Activity;

import app.util.AppUtils;
import app.util.StringUtils;
import com.calvilor.foxsaasapp.ui.fragment.FreeCourseFragment;
import com.calvilor.foxsaasapp.ui.fragment.RecommendCourseFragment;
import app.util.ApiParams;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CoursePresenter extends BasePresenter {
    public Activity activity;

    public CoursePresenter(Activity view) {
        this.activity = view;
    }

    /**
     * 网络课程-好课推荐
     */
    public void loadRecommendCourses(RecommendCourseFragment view, int page, final boolean refresh) {
        HashMap params = StringUtils.mapOfPair("userId", AppUtils.getUserId());
        // The page is sent as text, so page 2 becomes "2". The refresh flag is not sent to the
        // server; the subscriber keeps it and gives it to the fragment.
        params.put("page", String.valueOf(page));
        Map<String, String> authParams = ApiParams.buildAuthParams(params);
        Observable observable = apiService.findSpecialCourse(authParams);
        addSubscription(StringUtils.bindPresenter(this, observable), new RecommendCourseSubscriber(this, view, refresh));
    }

    /**
     * 网络课程-免费课程列表
     */
    public void loadFreeCourses(FreeCourseFragment view, int page, final boolean refresh) {
        HashMap params = StringUtils.mapOfPair("userId", AppUtils.getUserId());
        params.put("page", String.valueOf(page));
        Map<String, String> authParams = ApiParams.buildAuthParams(params);
        Observable observable = apiService.findFreeCourse(authParams);
        addSubscription(StringUtils.bindPresenter(this, observable), new FreeCourseSubscriber(this, view, refresh));
    }
}
