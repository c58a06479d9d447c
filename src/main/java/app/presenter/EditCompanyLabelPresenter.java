/*
 * Keeps the given EditCompanyLabelActivity in a public, reassignable field and adds no requests of
 * its own to BasePresenter.
 */
package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.EditCompanyLabelActivity;

/**
 * 编辑客户标签的Presenter。请求由页面自己发出，这里只提供api和页面
 */
public class EditCompanyLabelPresenter extends BasePresenter {
    public EditCompanyLabelActivity view;

    public EditCompanyLabelPresenter(EditCompanyLabelActivity view) {
        this.view = view;
    }
}
