package app.mvp.view;

/**
 * Common parent of the screen views handed to presenters; it declares no members of its own.
 */
public interface BaseView {
}
