/*
 * Forwards debounced clicks to AddTeamMemberActivity.onViewClicked, with the activity fixed at
 * construction and never replaced.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddTeamMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.AddTeamMemberActivity_ViewBinding;

public class AddTeamMemberStatusBindingClick extends butterknife.internal.DebouncingOnClickListener {
    public final AddTeamMemberActivity activity;
    public AddTeamMemberStatusBindingClick(AddTeamMemberActivity_ViewBinding binding, AddTeamMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener invokes this only for taps that pass its debounce check.
        activity.onViewClicked(view);
    }
}
