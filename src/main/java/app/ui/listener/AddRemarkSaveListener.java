package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity;
import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity_ViewBinding;

import b.a.b_2;

/**
 * Calls save() on the bound view's click; the binding argument is ignored.
 */
public class AddRemarkSaveListener extends b_2 {
    public final AddRemarkActivity activity;

    public AddRemarkSaveListener(AddRemarkActivity_ViewBinding unused, AddRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        activity.save();
    }
}
