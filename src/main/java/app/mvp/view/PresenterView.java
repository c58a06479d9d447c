/*
 * Generic base that lets a view receive a presenter of type T.
 */
package app.mvp.view;

public interface PresenterView<T> {
    /**
     * 将Presenter与View建立关联
     */
    void setPresenter(T presenter);
}
