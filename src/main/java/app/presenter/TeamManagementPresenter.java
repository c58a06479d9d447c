/*
 * Loads the departments and their members for the team management screen. The caller's parameters
 * get the current user id, the request is bound to this presenter with StringUtils.bind, and the
 * answer goes to AllDepartmentMemberSubscriber along with the activity.
 */
package app.presenter;

import app.util.AppUtils;
import app.util.StringUtils;
import com.calvilor.foxsaasapp.ui.activity.TeamManagementActivity;

import java.util.Map;

/**
 * 团队管理
 */

public class TeamManagementPresenter extends BasePresenter {

    public TeamManagementActivity activity;

    public TeamManagementPresenter(TeamManagementActivity activity) {
        this.activity = activity;
    }

    public void loadDepartmentMembers(Map<String, String> paramsMap) {
        String userId = AppUtils.getUserId();
        // The caller's map reference is replaced by putParam's result, and that result is what
        // gets sent.
        paramsMap = StringUtils.putParam("userId", userId, paramsMap);
        addSubscription(StringUtils.bind(this, apiService.getAllDepartmentAndMember(paramsMap)),
                new AllDepartmentMemberSubscriber(this, activity));
    }
}
