package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.SearchContactActivity;
import com.calvilor.foxsaasapp.ui.activity.SearchContactActivity_ViewBinding;

/**
 * Hands each view given to a straight to SearchContactActivity.onViewClicked; only the activity is
 * kept.
 */
public class SearchContactButtonClickForwarder extends b.a.b_2 {
    private final SearchContactActivity activity;

    public SearchContactButtonClickForwarder(SearchContactActivity_ViewBinding target, SearchContactActivity searchContactActivity) {
        activity = searchContactActivity;
    }

    @Override
    public void a(View view) {
        activity.onViewClicked(view);
    }
}
