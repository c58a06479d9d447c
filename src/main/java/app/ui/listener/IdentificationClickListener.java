package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.IdentificationActivity;
import com.calvilor.foxsaasapp.ui.activity.IdentificationActivity_ViewBinding;

import b.a.b_2;

/**
 * Forwards the bound view's click to onViewClicked; the binding argument is not kept.
 */
public class IdentificationClickListener extends b_2 {
    public final IdentificationActivity activity;

    public IdentificationClickListener(IdentificationActivity_ViewBinding unused, IdentificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        activity.onViewClicked(v);
    }
}
