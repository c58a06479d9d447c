/*
 * Sends the three requests of the add/edit team member screen: add a member, update a member, and
 * load the role list. Each method reads the current user id from AppUtils, adds it to the request
 * parameters, and passes the resulting API stream to BasePresenter.addSubscription. The subscriber
 * it pairs with the stream reports back to the activity held in the activity field. Add and update
 * answers go to AddTeamMemberSubscriber and UpdateTeamMemberSubscriber; the role list goes to
 * DepartmentRoleSubscriber.
 */
package app.presenter;

import app.util.AppUtils;
import app.util.StringUtils;
import app.util.ApiParams;
import com.calvilor.foxsaasapp.ui.activity.AddTeamMemberActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增员工
 */

public class AddTeamMemberPresenter extends BasePresenter {
    /**
     * The three subscribers created here read this field when a response arrives, both to check
     * isFinishing and to call back into the screen.
     */
    public AddTeamMemberActivity activity;

    public AddTeamMemberPresenter(AddTeamMemberActivity activity) {
        this.activity = activity;
    }

    /**
     * 新增员工
     */
    public void addTeamMember(Map<String, String> paramsMap) {
        String userId = AppUtils.getUserId();
        // The caller's map reference is replaced by putParam's result, so the map actually sent is
        // the one putParam returns, with userId set.
        paramsMap = StringUtils.putParam("userId", userId, paramsMap);
        // Unlike loadDepartmentRole, this stream is subscribed directly, without
        // StringUtils.bind.
        addSubscription(apiService.addTeamMember(paramsMap),
                new AddTeamMemberSubscriber(this, activity));
    }

    /**
     * 编辑员工
     */
    public void updateTeamMember(Map<String, String> paramsMap) {
        String userId = AppUtils.getUserId();
        paramsMap = StringUtils.putParam("userId", userId, paramsMap);
        addSubscription(apiService.updateTeamMember(paramsMap),
                new UpdateTeamMemberSubscriber(this, activity));
    }

    /**
     * 查询团队职位列表
     */
    public void loadDepartmentRole() {
        String userId = AppUtils.getUserId();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", userId);
        // Parameters go through ApiParams.buildAuthParams here rather than
        // StringUtils.putParam as in the other two requests.
        paramsMap =ApiParams.buildAuthParams(paramsMap);
        addSubscription(StringUtils.bind(this, apiService.getDepartmentRole(paramsMap)),
                new DepartmentRoleSubscriber(this, activity));
    }

}
