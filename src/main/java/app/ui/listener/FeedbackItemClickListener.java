/*
 * Opens the feedback screen's dialog whenever any list item is clicked, whichever item it was.
 */
package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;

public class FeedbackItemClickListener implements AdapterView.OnItemClickListener {
    public final FeedbackActivity activity;

    public FeedbackItemClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.showdialog();
    }
}
