package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity_ViewBinding;

import b.a.b_2;

public class JoinMemberViewClickListener2 extends b_2 {
    public final JoinMemberActivity activity;

    public JoinMemberViewClickListener2(JoinMemberActivity_ViewBinding binding, JoinMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
