/*
 * Forwards debounced clicks from views bound on the user-info screen to onViewClicked, passing the
 * clicked view.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.UserInfoActivity;
import com.calvilor.foxsaasapp.ui.activity.UserInfoActivity_ViewBinding;

public class UserInfoViewClickForwarder extends butterknife.internal.DebouncingOnClickListener {
    private final UserInfoActivity activity;

    public UserInfoViewClickForwarder(UserInfoActivity_ViewBinding target, UserInfoActivity userInfoActivity) {
        activity = userInfoActivity;
    }

    @Override
    public void doClick(View view) {
        // The base calls this only after its debounce check, so repeated fast taps arrive once.
        activity.onViewClicked(view);
    }
}
