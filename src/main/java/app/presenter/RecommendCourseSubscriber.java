/*
 * Passes a page of recommended courses from CoursePresenter.loadRecommendCourses to the fragment,
 * with the caller's refresh flag. Errors and completion do nothing.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.SpecialCourseBean;
import com.calvilor.foxsaasapp.ui.fragment.RecommendCourseFragment;

import rx.Subscriber;

public class RecommendCourseSubscriber extends Subscriber<SpecialCourseBean> {
    public final RecommendCourseFragment fragment;
    /**
     * Taken from the loadRecommendCourses call, so the fragment receives the same flag the request
     * used.
     */
    public final boolean refresh;

    public RecommendCourseSubscriber(CoursePresenter coursePresenter, RecommendCourseFragment view, boolean refresh) {
        this.fragment = view;
        this.refresh = refresh;
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(SpecialCourseBean bean) {
        fragment.setRecommendCourse(bean, refresh);
    }
}
