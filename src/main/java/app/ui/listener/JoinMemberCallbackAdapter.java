/*
 * Bridges a JoinMemberActivity.MemberAdapter to the activity's item-select listener type by
 * keeping a reference to that adapter.
 */
package app.ui.listener;

import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;

public class JoinMemberCallbackAdapter implements JoinMemberActivity.OnItemSelectListener {
    public final JoinMemberActivity.MemberAdapter callback;

    public JoinMemberCallbackAdapter(JoinMemberActivity.MemberAdapter memberAdapter) {
        this.callback = memberAdapter;
    }
}
