/*
 * Keeps the given EditCompanyActivity in the public view field; everything else comes from
 * BasePresenter.
 */
package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.EditCompanyActivity;

/**
 * 编辑客户的Presenter。请求由页面自己发出，这里只提供api和页面
 */
public class EditCompanyPresenter extends BasePresenter {
    public EditCompanyActivity view;

    public EditCompanyPresenter(EditCompanyActivity view) {
        this.view = view;
    }
}
