/*
 * Declares no view methods and only fixes the presenter type for setPresenter.
 */
package app.mvp.view;

import app.presenter.CustomerManagementPresenter;

public interface InformationView extends PresenterView<CustomerManagementPresenter> {
    //在这里只是用来声明Presenter泛型
}
