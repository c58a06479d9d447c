package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.SearchActivity;
import com.calvilor.foxsaasapp.ui.activity.SearchActivity_ViewBinding;

/**
 * Forwards the click on R.id.contacts_search_cancel to SearchActivity.onClick, which tells the
 * views apart by id.
 */
public class SearchActivityClickListener extends DebouncingOnClickListener {
    public final SearchActivity activity;

    public SearchActivityClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
