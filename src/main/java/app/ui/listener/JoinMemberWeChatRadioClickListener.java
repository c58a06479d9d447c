/*
 * Hands a debounced click to JoinMemberActivity.onClick. It matches the Alipay radio listener line
 * for line, so the two differ only in the view passed to doClick.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class JoinMemberWeChatRadioClickListener extends DebouncingOnClickListener {
    public final JoinMemberActivity activity;

    public JoinMemberWeChatRadioClickListener(JoinMemberActivity_ViewBinding binding, JoinMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
