/*
 * Names a view type while adding nothing to BaseView.
 */
package app.mvp.view;

public interface HomeView extends BaseView {
}
