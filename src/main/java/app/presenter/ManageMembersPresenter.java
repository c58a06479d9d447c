/*
 * Sends edits and sharing queries for customers and contacts from a ManageMembersActivity. Each
 * method adds the current user id to the caller's parameter map with StringUtils.withParam, binds
 * the api call to this presenter and subscribes a matching result subscriber. Customer edits go to
 * EditCustomerFallbackSubscriber and contact edits to EditCustomerSubscriber, both given the
 * activity; the two share-employee queries use subscribers that receive only the presenter.
 */
package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.ManageMembersActivity;

import java.util.Map;

import app.util.AppUtils;
import app.util.StringUtils;

public class ManageMembersPresenter extends BasePresenter {
    public ManageMembersActivity activity;

    public ManageMembersPresenter(ManageMembersActivity activity) {
        this.activity = activity;
    }

    /**
     * 修改客戶
     */
    public void updateCustomer(Map<String, String> params) {
        params = StringUtils.withParam("userId", AppUtils.getUserId(), params);
        subscribe(StringUtils.bind(this, api.updateCustomer(params)), 
                new EditCustomerFallbackSubscriber(this, activity));
    }

    /**
     * 修改联系人
     */
    public void updateLinkman(Map<String, String> params) {
        params = StringUtils.withParam("userId", AppUtils.getUserId(), params);
        subscribe(StringUtils.bind(this, api.linkmanUpdate(params)),
                new EditCustomerSubscriber(this, activity));
    }

    /**
     * 查询联系人所有分享人员
     */
    public void loadContactsShareEmployee(Map<String, String> params) {
        // Contacts use findContactsShareEmployee with ContactsParticipateSubscriber; the company
        // variant below uses ParticipateSubscriber.
        params = StringUtils.withParam("userId", AppUtils.getUserId(), params);
        subscribe(StringUtils.bind(this, api.findContactsShareEmployee(params)),
                new ContactsParticipateSubscriber(this));
    }

    /**
     * 查询公司所有分享人员
     */
    public void loadCustomerShareEmployee(Map<String, String> params) {
        params = StringUtils.withParam("userId", AppUtils.getUserId(), params);
        subscribe(StringUtils.bind(this, api.findCustomerShareEmployee(params)),
                new ParticipateSubscriber(this));
    }
}
