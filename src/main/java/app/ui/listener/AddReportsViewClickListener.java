package app.ui.listener;

import android.view.View;

import b.a.b_2;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity_ViewBinding;

/**
 * Forwards clicks to AddReportsActivity.onClick. The binding target argument is not stored.
 */
public class AddReportsViewClickListener extends b_2 {
    public final AddReportsActivity activity;

    public AddReportsViewClickListener(AddReportsActivity_ViewBinding target, AddReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
