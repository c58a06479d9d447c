/*
 * Keeps the department selection activity so that DepartmentListSubscriber can reach it through
 * the static getActivity, which returns the field as is.
 */
package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.SelectDepartmentActivity;

public class SelectDepartmentPresenter extends BasePresenter {

    public SelectDepartmentActivity activity;

    public SelectDepartmentPresenter(SelectDepartmentActivity activity) {
        this.activity = activity;
    }

    public static SelectDepartmentActivity getActivity(SelectDepartmentPresenter presenter) {
        return presenter.activity;
    }


}
