/*
 * Two paged lists share this view, potential clients and history contacts. Each has a first-show,
 * a refresh and a show-more callback, with refreshData and a string-taking tag-window close
 * alongside.
 */
package app.mvp.view;

import app.presenter.CustomerListPresenter;

import com.calvilor.foxsaasapp.model.HistoryContactBean;
import com.calvilor.foxsaasapp.model.PotentialClientListBean;

/**
 * View for potential clients and history contacts. setPresenter takes a CustomerListPresenter.
 */
public interface PotentialClientView extends PresenterView<CustomerListPresenter> {
    void refreshData();

    void showPotentialClient(PotentialClientListBean clientListBean);

    void showHistoryContact(HistoryContactBean historyContactBean);

    void onContactRefresh(HistoryContactBean historyContactBean);

    void onClientRefresh(PotentialClientListBean potentialClientListBean);

    void onContactShowMore(HistoryContactBean historyContactBean);

    void onClientShowMore(PotentialClientListBean potentialClientListBean);

    void closeTagWindow(String telWatch);

}
