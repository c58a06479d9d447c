/*
 * Sends debounced clicks to UpdateUserInfoActivity.onViewClicked without passing the view, so
 * every view bound to this listener triggers the same action. ButterKnife's debouncer keeps quick
 * repeat taps from calling it twice.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.UpdateUserInfoActivity;
import com.calvilor.foxsaasapp.ui.activity.UpdateUserInfoActivity_ViewBinding;

public class UpdateUserInfoViewClickListener extends DebouncingOnClickListener {
    public final UpdateUserInfoActivity activity;

    public UpdateUserInfoViewClickListener(UpdateUserInfoActivity_ViewBinding target, UpdateUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
