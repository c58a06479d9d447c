package app.mvp.view;

/**
 * The home loads CommendPresenter implements.
 */
public interface ReportView extends BaseView {
    void loadBriefingBoard();

    void loadContractOrder();

    void loadSalesOpportunity();

    void loadFollowupRemind();

    void loadTips();
}
