/*
 * Keeps the AddMemberActivity given at construction; CompanyUserSubscriber reads it through the
 * static getView to hand over the company user list.
 */
package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;

/**
 * 添加成员的Presenter
 */

public class AddMemberPresenter extends BasePresenter {
    public AddMemberActivity view;

    public AddMemberPresenter(AddMemberActivity activity) {
        this.view = activity;
    }

    public static AddMemberActivity getView(AddMemberPresenter addMemberPresenter) {
        return addMemberPresenter.view;
    }
}
