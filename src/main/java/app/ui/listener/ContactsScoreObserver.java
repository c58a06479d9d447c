/*
 * Receives the feedback list for the contacts-score screen through a paging subscriber. It either
 * shows the empty state or builds a grid adapter and reveals the content; the adapter keeps a
 * reference back to this observer.
 */
package app.ui.listener;

import android.app.Activity;
import android.widget.GridView;

import app.network.rx.PagerSubscriber;
import app.ui.dialog2.CustomerDetailCallback;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.FeedbackListData;
import com.calvilor.foxsaasapp.ui.activity.ContactsScoreActivity;

public class ContactsScoreObserver extends PagerSubscriber {
    public final ContactsScoreActivity activity;

    public ContactsScoreObserver(ContactsScoreActivity contactsScoreActivity, Activity appActivity, CustomerDetailCallback customDetailDialog) {
        super(appActivity, customDetailDialog);
        this.activity = contactsScoreActivity;
    }

    @Override
    public void onNext(Object obj) {
        FeedbackListData feedbackListData = (FeedbackListData) obj;
        // A null result shows the empty view and leaves the grid and its current adapter as they
        // were.
        if (feedbackListData == null) {
            this.activity.mLoadingLayout.statusView.showEmpty();
        } else {
            GridView gridView = activity.mGridView;
            // Each result builds a new adapter that replaces any earlier one, so the grid shows
            // only the latest list.
            activity.mAdapter = new FeedbackGridAdapter(this, activity.getAppActivity(), feedbackListData.feedbackList, R.layout.item_feedback_list);
            gridView.setAdapter(this.activity.mAdapter);
            this.activity.mLoadingLayout.statusView.showContent();
        }
    }
}
