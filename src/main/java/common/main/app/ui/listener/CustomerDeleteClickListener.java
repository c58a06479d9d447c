package common.main.app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.model.FindCustomerShareEmployeeBean;
import com.calvilor.foxsaasapp.ui.activity.ManageMembersActivity;

/**
 * Takes one participant off the list on the manage-members screen. The change is sent when the
 * screen is saved.
 */
public class CustomerDeleteClickListener implements View.OnClickListener {
    public final ManageMembersActivity.CustomerAdapter adapter;
    public final FindCustomerShareEmployeeBean bean;
    public final ManageMembersActivity activity;

    public CustomerDeleteClickListener(ManageMembersActivity.CustomerAdapter adapter, FindCustomerShareEmployeeBean bean, ManageMembersActivity activity) {
        this.adapter = adapter;
        this.bean = bean;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mCustomerParticipant.remove(bean);
        adapter.notifyDataSetChanged();
    }
}
