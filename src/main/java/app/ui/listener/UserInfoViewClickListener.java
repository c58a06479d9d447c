/*
 * Sends debounced clicks on the user-info screen to the same onViewClicked handler that
 * UserInfoClickListener uses.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.UserInfoActivity;
import com.calvilor.foxsaasapp.ui.activity.UserInfoActivity_ViewBinding;

public class UserInfoViewClickListener extends DebouncingOnClickListener {
    public final UserInfoActivity activity;

    /**
     * Only the activity is stored; the binding is unused.
     */
    public UserInfoViewClickListener(UserInfoActivity_ViewBinding userInfoActivity_viewBinding, UserInfoActivity userInfoActivity2) {
        this.activity = userInfoActivity2;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
