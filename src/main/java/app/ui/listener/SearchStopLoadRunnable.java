/*
 * When run, calls onStopLoad on mSearchContactRecyclerView of the owning observer's activity.
 */
package app.ui.listener;

public class SearchStopLoadRunnable implements Runnable {
    public final SearchContactObserver owner;

    public SearchStopLoadRunnable(SearchContactObserver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.mSearchContactRecyclerView.onStopLoad();
    }
}
