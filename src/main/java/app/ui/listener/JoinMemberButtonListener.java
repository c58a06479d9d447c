/*
 * Forwards each debounced click on the join-member screen to the activity's onClick, after the
 * base class has filtered out rapid repeat taps.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class JoinMemberButtonListener extends DebouncingOnClickListener {
    public final JoinMemberActivity activity;

    public JoinMemberButtonListener(JoinMemberActivity_ViewBinding binder, JoinMemberActivity target) {
        activity = target;
    }

    /**
     * The activity receives the tapped view itself.
     */
    @Override public void doClick(View view) {
        activity.onClick(view);
    }
}
