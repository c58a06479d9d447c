/*
 * Creates or updates a contact for the edit screen. Both methods add the current user id to the
 * caller's field map and send it. The reply goes to AddLinkmanSubscriber or
 * UpdateLinkmanSubscriber.
 */
package app.presenter;

import app.util.AppUtils;
import app.util.StringUtils;
import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity;

import java.util.Map;

import rx.Observable;

public class EditLinkmanPresenter extends BasePresenter {
    public EditLinkmanActivity activity;

    public EditLinkmanPresenter(EditLinkmanActivity view) {

        this.activity = view;
    }


    /**
     * 新建联系人
     */
    public void addLinkman(Map<String, String> info) {
        // putParam combines the user id with the fields in info. Neither request here goes through
        // bindPresenter or buildAuthParams.
        Map<String, String> params = StringUtils.putParam("userId", AppUtils.getUserId(), info);
        Observable observable = apiService.linkmanAdd(params);
        addSubscription(observable, new AddLinkmanSubscriber(this, activity));
    }

    /**
     * 更新联系人
     */
    public void updateLinkman(Map<String, String> info) {
        Map<String, String> params = StringUtils.putParam("userId", AppUtils.getUserId(), info);
        Observable observable = apiService.linkmanUpdate(params);
        addSubscription(observable, new UpdateLinkmanSubscriber(this, activity));
    }

}
