package app.ui.listener;

import android.view.View;

import b.a.b_2;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity_ViewBinding;

/**
 * Forwards clicks to AddMemberActivity.onClick. The binding target argument is not stored.
 */
public class AddMemberViewClickListener extends b_2 {
    public final AddMemberActivity activity;

    public AddMemberViewClickListener(AddMemberActivity_ViewBinding target, AddMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
