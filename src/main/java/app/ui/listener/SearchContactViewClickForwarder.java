/*
 * Forwards debounced clicks from views bound on the contact search screen to the activity's
 * onViewClicked, passing the clicked view.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.SearchContactActivity;
import com.calvilor.foxsaasapp.ui.activity.SearchContactActivity_ViewBinding;

public class SearchContactViewClickForwarder extends butterknife.internal.DebouncingOnClickListener {
    private final SearchContactActivity activity;

    public SearchContactViewClickForwarder(SearchContactActivity_ViewBinding target, SearchContactActivity searchContactActivity) {
        activity = searchContactActivity;
    }

    @Override
    public void doClick(View view) {
        // Called by the base only after its debounce check, so quick double taps reach the
        // activity once.
        activity.onViewClicked(view);
    }
}
