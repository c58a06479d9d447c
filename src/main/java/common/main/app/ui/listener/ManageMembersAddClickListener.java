package common.main.app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.ManageMembersActivity;
import com.calvilor.foxsaasapp.ui.activity.ManageMembersActivity_ViewBinding;

/**
 * Forwards the click on R.id.manage_members_rlAdd to ManageMembersActivity.onClick, which tells
 * the views apart by id.
 */
public class ManageMembersAddClickListener extends DebouncingOnClickListener {
    public final ManageMembersActivity activity;

    public ManageMembersAddClickListener(ManageMembersActivity_ViewBinding binding, ManageMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
