/*
 * Delete button for an extra phone row. It removes the row view it was created with from the
 * activity's add-phone container, so each row needs its own listener instance.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity;

public class RemoveLinkmanPhoneListener implements View.OnClickListener {
    public final EditLinkmanActivity activity;
    public final View phoneView;

    public RemoveLinkmanPhoneListener(EditLinkmanActivity activity, View phoneView) {
        this.activity = activity;
        this.phoneView = phoneView;
    }

    @Override
    public void onClick(View v) {
        activity.mLlAddPhone.removeView(phoneView);
    }
}
