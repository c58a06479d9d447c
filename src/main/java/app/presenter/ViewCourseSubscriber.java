/*
 * Subscribes to the course-view record call and does nothing on a result, an error or completion.
 * Because onError is overridden, a failed call is absorbed here instead of being raised.
 */
package app.presenter;

import rx.Subscriber;

/**
 * 视频播放记录只上报，不提示结果
 */
public class ViewCourseSubscriber extends Subscriber<Object> {
    public ViewCourseSubscriber(CourseDetailPresenter presenter) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
    }
}
