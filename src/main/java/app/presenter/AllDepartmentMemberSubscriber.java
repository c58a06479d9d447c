/*
 * Receives the combined department-and-member result for TeamManagementPresenter and passes it to
 * that presenter's activity. Delivery is skipped when the activity is already finishing.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.AllDepartmentAndMemberBean;

import app.network.rx.DialogSubscriber;

public class AllDepartmentMemberSubscriber extends DialogSubscriber {

    public final TeamManagementPresenter presenter;

    public AllDepartmentMemberSubscriber(TeamManagementPresenter teamManagementPresenter, Activity activity) {
        super(activity, "");
        presenter = teamManagementPresenter;
    }

    @Override
    public void onNext(Object o) {

        // A reply of any other type fails this cast with ClassCastException.
        AllDepartmentAndMemberBean list = (AllDepartmentAndMemberBean) o;
        if (!presenter.activity.isFinishing())
            presenter.activity.setAllDepartmentAndMember(list);
    }
}
