package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity;
import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity_ViewBinding;

import b.a.b_2;

/**
 * Forwards the bound view's click to the activity's onClick; the binding argument is ignored.
 */
public class AddRemarkClickListener extends b_2 {
    public final AddRemarkActivity activity;

    public AddRemarkClickListener(AddRemarkActivity_ViewBinding unused, AddRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        activity.onClick(v);
    }
}
