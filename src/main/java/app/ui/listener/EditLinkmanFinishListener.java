/*
 * Click handler that closes the edit-linkman activity with finish(), with no save or confirmation
 * step first.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity;

public class EditLinkmanFinishListener implements View.OnClickListener {
    public final EditLinkmanActivity activity;

    public EditLinkmanFinishListener(EditLinkmanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
