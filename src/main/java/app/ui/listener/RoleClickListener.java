/*
 * A debounced Butter Knife click target for the role row; it keeps only the activity and hands the
 * clicked view through unchanged.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AddTeamMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.AddTeamMemberActivity_ViewBinding;

/**
 * Forwards the click on R.id.team_member_rlRole to AddTeamMemberActivity.onViewClicked.
 */
public class RoleClickListener extends DebouncingOnClickListener {
    public final AddTeamMemberActivity activity;

    /**
     * The binding argument is accepted but not stored.
     */
    public RoleClickListener(AddTeamMemberActivity_ViewBinding binding, AddTeamMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
