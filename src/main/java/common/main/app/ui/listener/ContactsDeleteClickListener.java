package common.main.app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.model.FindContactsShareEmployeeBean;
import com.calvilor.foxsaasapp.ui.activity.ManageMembersActivity;

/**
 * Takes one participant off the list on the manage-members screen. The change is sent when the
 * screen is saved.
 */
public class ContactsDeleteClickListener implements View.OnClickListener {
    public final ManageMembersActivity.ContactsAdapter adapter;
    public final FindContactsShareEmployeeBean bean;
    public final ManageMembersActivity activity;

    public ContactsDeleteClickListener(ManageMembersActivity.ContactsAdapter adapter, FindContactsShareEmployeeBean bean, ManageMembersActivity activity) {
        this.adapter = adapter;
        this.bean = bean;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mContactsParticipant.remove(bean);
        adapter.notifyDataSetChanged();
    }
}
