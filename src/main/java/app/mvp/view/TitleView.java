/*
 * Lets a CommendPresenter be attached and asks the view to set its title.
 */
package app.mvp.view;

import app.presenter.CommendPresenter;

public interface TitleView extends PresenterView<CommendPresenter> {
    void setTitle();
}
