package app.ui.listener;

public class SearchStopLoadRunnable2 implements Runnable {
    public final SearchContactSimpleObserver owner;

    public SearchStopLoadRunnable2(SearchContactSimpleObserver searchContactSimpleObserver) {
        this.owner = searchContactSimpleObserver;
    }

    @Override
    public void run() {
        this.owner.activity.mSearchContactRecyclerView.onStopLoad();
    }
}
