/*
 * Another debounced forwarder for TeamManagementActivity; the tapped view reaches onViewClicked
 * without checks of its own here.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.TeamManagementActivity;
import com.calvilor.foxsaasapp.ui.activity.TeamManagementActivity_ViewBinding;

public class TeamManagementClickListenerC extends DebouncingOnClickListener {
    public final TeamManagementActivity activity;

    public TeamManagementClickListenerC(TeamManagementActivity_ViewBinding binding, TeamManagementActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only the first click before the posted re-enable runnable runs is forwarded; later
        // clicks in that same pass are dropped by ButterKnife.
        activity.onViewClicked(view);
    }
}
