package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;

/**
 * Gallery entry of the add-picture dialog: closes the dialog and opens the picture picker.
 */
public class FeedbackGalleryClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackGalleryClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        activity.gallery();
    }
}
