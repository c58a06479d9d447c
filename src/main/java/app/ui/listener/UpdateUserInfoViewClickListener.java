package app.ui.listener;

import android.view.View;

import b.a.b_2;
import com.calvilor.foxsaasapp.ui.activity.UpdateUserInfoActivity;
import com.calvilor.foxsaasapp.ui.activity.UpdateUserInfoActivity_ViewBinding;

/**
 * Forwards clicks to UpdateUserInfoActivity.onViewClicked, dropping the view. The binding target
 * is not used.
 */
public class UpdateUserInfoViewClickListener extends b_2 {
    public final UpdateUserInfoActivity activity;

    public UpdateUserInfoViewClickListener(UpdateUserInfoActivity_ViewBinding target, UpdateUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onViewClicked();
    }
}
