package app.ui.listener;

import com.calvilor.foxsaasapp.ui.activity.SearchContactActivity;
import com.calvilor.foxsaasapp.ui.view.refresh.XRecyclerView;

/**
 * Load-more listener of the contact search list. XRecyclerView reads the screen from it and asks
 * the screen for the next page of the current search.
 */
public class SearchContactRefreshListener implements XRecyclerView.OnLoadMoreListener {
    public final SearchContactActivity activity;

    public SearchContactRefreshListener(SearchContactActivity activity) {
        this.activity = activity;
    }
}
