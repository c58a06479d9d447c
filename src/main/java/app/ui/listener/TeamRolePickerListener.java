/*
 * Shows the chosen role label on the team-member form and stores the matching role bean on the
 * activity.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.model.DepartmentRoleBean;
import com.calvilor.foxsaasapp.ui.activity.AddTeamMemberActivity;

import java.util.ArrayList;

/**
 * 成员角色选择器监听
 */
public class TeamRolePickerListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    private final AddTeamMemberActivity activity;
    /**
     * Display labels for the picker; they must be in the same order as activity.mRoleList.
     */
    private final ArrayList roles;

    public TeamRolePickerListener(AddTeamMemberActivity addTeamMemberActivity, ArrayList roles) {
        activity = addTeamMemberActivity;
        this.roles = roles;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        activity.mTvRole.setText((CharSequence) roles.get(options1));
        // The same index reads both lists, so if the order differs the stored bean and the shown
        // label disagree.
        activity.mRoleBean = (DepartmentRoleBean) activity.mRoleList.get(options1);
    }
}
