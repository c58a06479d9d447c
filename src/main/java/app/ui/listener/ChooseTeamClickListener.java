/*
 * Passes debounced clicks on ChooseTeamActivity's bound views to its onViewClicked with the tapped
 * view. The ButterKnife DebouncingOnClickListener base stops a fast double tap from triggering the
 * handler twice.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.ChooseTeamActivity;
import com.calvilor.foxsaasapp.ui.activity.ChooseTeamActivity_ViewBinding;

public class ChooseTeamClickListener extends DebouncingOnClickListener {
    public final ChooseTeamActivity activity;

    public ChooseTeamClickListener(ChooseTeamActivity_ViewBinding target, ChooseTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
