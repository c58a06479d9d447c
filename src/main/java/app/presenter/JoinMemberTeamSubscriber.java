/*
 * Delivers team member data, typed as JoinMemberBean, to the same showPageData callback the page
 * subscriber uses. Delivery is skipped when the activity is finishing.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.JoinMemberBean;

import app.network.rx.DialogSubscriber;

public class JoinMemberTeamSubscriber extends DialogSubscriber {

    public final JoinMemberPresenter presenter;

    public JoinMemberTeamSubscriber(JoinMemberPresenter presenter, Activity activity) {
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
