/*
 * Ends the load-more indicator on the search list of the observer's activity when it runs.
 */
package app.ui.listener;

public class NewSearchStopLoadRunnable implements Runnable {
    public final SearchContactSimpleObserver owner;

    public NewSearchStopLoadRunnable(SearchContactSimpleObserver searchContactSimpleObserver) {
        this.owner = searchContactSimpleObserver;
    }

    @Override
    public void run() {
        this.owner.activity.mSearchContactRecyclerView.onStopLoad();
    }
}
