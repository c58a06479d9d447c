/*
 * Passes the role list from the department-role request to the add-member activity, unless that
 * activity is finishing.
 */
package app.presenter;

import android.app.Activity;

import app.network.rx.DialogSubscriber;

import java.util.List;

/**
 * 角色列表
 */

public class DepartmentRoleSubscriber extends DialogSubscriber {

    public final AddTeamMemberPresenter presenter;

    public DepartmentRoleSubscriber(AddTeamMemberPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        // This is a raw List, so the element type is whatever the API stream emits; it is not
        // checked here.
        List list = (List) object;
        if (presenter.activity.isFinishing()) return;
        presenter.activity.setDepartmentRole(list);
    }
}
