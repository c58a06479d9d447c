/*
 * A BasePresenter subclass that adds no members of its own.
 */
package app.presenter;

public class StatsApi extends BasePresenter {
}
