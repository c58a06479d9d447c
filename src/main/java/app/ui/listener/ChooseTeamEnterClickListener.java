/*
 * Passes debounced clicks on a bound view to the choose-team screen's onViewClicked, with the
 * view, so the handler can tell which view was tapped.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.ChooseTeamActivity;
import com.calvilor.foxsaasapp.ui.activity.ChooseTeamActivity_ViewBinding;

public class ChooseTeamEnterClickListener extends DebouncingOnClickListener {
    public final ChooseTeamActivity activity;

    /**
     * The binding argument is unused.
     */
    public ChooseTeamEnterClickListener(ChooseTeamActivity_ViewBinding chooseTeamActivity_viewBinding, ChooseTeamActivity chooseTeamActivity) {
        this.activity = chooseTeamActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
