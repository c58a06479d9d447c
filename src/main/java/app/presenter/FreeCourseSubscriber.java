/*
 * Passes a page of free courses from CoursePresenter.loadFreeCourses to the fragment, together
 * with the caller's refresh flag. Errors and completion do nothing.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.FreeCourseBean;
import com.calvilor.foxsaasapp.ui.fragment.FreeCourseFragment;

import rx.Subscriber;

public class FreeCourseSubscriber extends Subscriber<FreeCourseBean> {
    public final FreeCourseFragment fragment;
    /**
     * Copied from the loadFreeCourses call, so the fragment gets the same flag the request was
     * made with.
     */
    public final boolean refresh;

    public FreeCourseSubscriber(CoursePresenter coursePresenter, FreeCourseFragment view, boolean refresh) {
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
    public void onNext(FreeCourseBean bean) {
        fragment.setFreeCourse(bean, refresh);
    }
}
