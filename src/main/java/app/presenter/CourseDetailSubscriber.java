/*
 * Passes the loaded CourseDetailBean to the course screen held by the presenter. It is a
 * DialogSubscriber built with the given activity and an empty string.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.CourseDetailBean;
import app.network.rx.DialogSubscriber;

public class CourseDetailSubscriber extends DialogSubscriber<CourseDetailBean> {
    public final CourseDetailPresenter presenter;

    /**
     * The activity is only passed to DialogSubscriber, while onNext writes to presenter.activity.
     */
    public CourseDetailSubscriber(CourseDetailPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(CourseDetailBean bean) {
        // The reply can arrive after the course screen has closed.
        if (!presenter.activity.isFinishing()) {
            presenter.activity.setCourseDetail(bean);
        }
    }
}
