/*
 * Loads and changes customer data for a CompanyActivity. Each request method builds a parameter
 * map that includes the current user id from AppUtils, passes the api call through
 * StringUtils.bind with this presenter, and subscribes a dedicated subscriber built with this
 * presenter. The public activity field is shared state: those subscribers read presenter.activity
 * to deliver results back to the screen. As a FragmentHost it reports the same activity as its
 * host.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.ui.activity.CompanyActivity;
import com.calvilor.foxsaasapp.ui.fragment.CompanyInfoFragment;
import com.calvilor.foxsaasapp.ui.fragment.FollowUpFragment;
import com.calvilor.foxsaasapp.ui.fragment.InformationFragment;
import com.calvilor.foxsaasapp.ui.fragment.LinkmanFragment;

import java.util.Map;

import app.mvp.view.FragmentHost;
import app.util.AppUtils;
import app.util.StringUtils;

public class CompanyPresenter extends BasePresenter implements FragmentHost {
    public CompanyActivity activity;

    public CompanyPresenter(CompanyActivity activity) {
        this.activity = activity;
    }

    public void loadCustomerDetail(String customerId) {
        Map<String, String> params = StringUtils.mapOf(
                "userId", AppUtils.getUserId(),
                "customerId", customerId);
        subscribe(StringUtils.bind(this, api.myCustomerDetail(params)), 
                new CompanyInfoSubscriber(this));
    }

    /**
     * 获取客戶，联系人跟进信息
     */
    public void loadCustomerOrContacts(Map<String, String> params) {
        // Use the map returned by withParam, not the original argument, since only the returned
        // one is known to carry the user id.
        params = StringUtils.withParam("userId", AppUtils.getUserId(), params);
        subscribe(StringUtils.bind(this, api.findByCustomerOrContacts(params)),
                new FollowUpSubscriber(this));
    }

    /**
     * 删除客戶联系人
     */
    public void deleteCustomer(Map<String, String> params) {
        // The deletion target is whatever the caller put in params; only the user id is added
        // here.
        params = StringUtils.withParam("userId", AppUtils.getUserId(), params);
        subscribe(StringUtils.bind(this, api.deleteCustomer(params)),
                new DeleteCustomerSubscriber(this));
    }

    /**
     * 获取客戶所有联系人
     */
    public void loadCustomer(String customerId) {
        Map<String, String> params = StringUtils.mapOf(
                "customerId", customerId,
                "userId", AppUtils.getUserId());
        // ContactListSubscriber hands the returned list to activity.setContactData.
        subscribe(StringUtils.bind(this, api.findByCustomer(params)), 
                new ContactListSubscriber(this));
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void attachInformation(InformationFragment f) {

    }

    @Override
    public void attachCompanyInfo(CompanyInfoFragment f) {

    }

    @Override
    public void attachLinkman(LinkmanFragment f) {

    }

    @Override
    public void attachFollowUp(FollowUpFragment f) {
    }
}
