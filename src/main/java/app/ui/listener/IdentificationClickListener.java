/*
 * Debounced click handler that forwards each click DebouncingOnClickListener lets through to the
 * identification activity's onViewClicked. The clicked view is passed along so the activity can
 * tell the buttons apart.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.IdentificationActivity;
import com.calvilor.foxsaasapp.ui.activity.IdentificationActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class IdentificationClickListener extends DebouncingOnClickListener {
    public final IdentificationActivity activity;

    public IdentificationClickListener(IdentificationActivity_ViewBinding unused, IdentificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
