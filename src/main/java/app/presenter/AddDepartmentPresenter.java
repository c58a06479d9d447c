/*
 * Keeps the AddDepartmentActivity given at construction, which AddDepartmentSubscriber reaches
 * through the static getView to report a successful add.
 */
package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.AddDepartmentActivity;

/**
 * 新增部门的Presenter
 */

public class AddDepartmentPresenter extends BasePresenter{
    public AddDepartmentActivity view;

    public AddDepartmentPresenter(AddDepartmentActivity activity){
        this.view=activity;
    }

    public static AddDepartmentActivity getView(AddDepartmentPresenter addDepartmentPresenter){return addDepartmentPresenter.view;}
}
