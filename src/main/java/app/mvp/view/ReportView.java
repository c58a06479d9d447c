package app.mvp.view;

/**
 * Adds no members beyond BaseView.
 */
public interface ReportView extends BaseView {
}
