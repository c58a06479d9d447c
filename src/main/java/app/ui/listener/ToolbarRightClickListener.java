/*
 * Hands the debounced click to the same onViewClicked as the left toolbar listener, passing the
 * view so the activity can branch on it; the binding parameter is ignored after construction.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.IdentificationActivity;
import com.calvilor.foxsaasapp.ui.activity.IdentificationActivity_ViewBinding;

/**
 * Forwards the click on R.id.white_toolbar_tvRight to IdentificationActivity.onViewClicked.
 */
public class ToolbarRightClickListener extends DebouncingOnClickListener {
    public final IdentificationActivity activity;

    public ToolbarRightClickListener(IdentificationActivity_ViewBinding binding, IdentificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
