/*
 * A view that sets its title and shows area and industry MenuBean lists; its setPresenter takes a
 * HomeView.
 */
package app.mvp.view;

import com.calvilor.foxsaasapp.model.MenuBean;

import java.util.List;

public interface MenuView extends PresenterView<HomeView> {
    void setTitle();

    void showAreaData(List<MenuBean> menuBeen);

    void showIndustriesData(List<MenuBean> menuBeen);
}
