/*
 * Debounced click listener for AddTeamMemberActivity that calls onViewClicked with the clicked
 * view. Only the activity is kept; the ViewBinding argument is ignored.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AddTeamMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.AddTeamMemberActivity_ViewBinding;

public class AddTeamMemberOnClickListener extends DebouncingOnClickListener {

  public final AddTeamMemberActivity activity;

  public AddTeamMemberOnClickListener(AddTeamMemberActivity_ViewBinding finder,
      AddTeamMemberActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View v) {
    activity.onViewClicked(v);
  }
}
