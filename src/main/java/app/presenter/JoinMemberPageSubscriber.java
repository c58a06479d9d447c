/*
 * Passes the member page data from loadMemberPage to the activity's showPageData unless the
 * activity is finishing. A reply that is not a JoinMemberBean fails the cast.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.JoinMemberBean;

import app.network.rx.DialogSubscriber;

public class JoinMemberPageSubscriber extends DialogSubscriber {

    public final JoinMemberPresenter presenter;

    public JoinMemberPageSubscriber(JoinMemberPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        JoinMemberBean bean = (JoinMemberBean) o;
        if (!presenter.view.isFinishing()) {
            presenter.view.showPageData(bean);
        }
    }
}
