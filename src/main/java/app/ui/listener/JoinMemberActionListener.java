/*
 * Forwards clicks to JoinMemberActivity.onClick through ButterKnife's debouncing listener, which
 * ignores further clicks until the main thread has handled the current one; the view-binding
 * argument is accepted but not stored.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class JoinMemberActionListener extends DebouncingOnClickListener
{
    public final JoinMemberActivity activity;

    public JoinMemberActionListener(JoinMemberActivity_ViewBinding binding, JoinMemberActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onClick(view);
    }
}
