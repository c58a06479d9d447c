/*
 * Fetches paged contact and company lists for the customer management screen. Each load method
 * puts the current user id, the page and the filters into a HashMap, runs it through
 * ApiParams.buildAuthParams, and subscribes a list subscriber built with this presenter.
 * attachView connects an InformationView, which is handed this presenter in return.
 */
package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.CustomerManagementActivity;
import com.calvilor.foxsaasapp.ui.fragment.CompaniesFragment;
import com.calvilor.foxsaasapp.ui.fragment.ContactsFragment;

import java.util.HashMap;
import java.util.Map;

import app.mvp.view.FollowUpView;
import app.mvp.view.InformationView;
import app.util.ApiParams;
import app.util.AppUtils;
import app.util.StringUtils;

/**
 * 客户CustomerManagementPresenter
 */
public class CustomerManagementPresenter extends BasePresenter implements FollowUpView {
    public InformationView view;
    public CustomerManagementActivity activity;
    public ContactsFragment contactsFragment;
    public CompaniesFragment companiesFragment;
    
    public CustomerManagementPresenter(CustomerManagementActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the view and passes this presenter back through setPresenter, linking the two both
     * ways.
     */
    public void attachView(InformationView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * 获取联系人列表
     */
    public void loadContacts(String page, String searchKey) {
        HashMap<String, String> map = StringUtils.newHashMap(
                "userId", AppUtils.getUserId(),
                "page", page);
        // searchKey is stored as given; a HashMap also accepts a null value here.
        map.put("searchKey", searchKey);
        Map<String, String> params = ApiParams.buildAuthParams(map);
        subscribe(StringUtils.bind(this, api.findMyContacts(params)),
                new ContactsSubscriber(this));
    }

    /**
     * 获取公司列表
     */
    public void loadCustomers(String page, String searchKey, String customerTypes, String roleTypes) {
        HashMap<String, String> map = StringUtils.newHashMap(
                "userId", AppUtils.getUserId(),
                "page", page);
        // customerTypes, roleTypes and searchKey are added as plain entries after the factory
        // call, so null filters are kept in the map as null.
        map.put("customerTypes", customerTypes);
        map.put("roleTypes", roleTypes);
        map.put("searchKey", searchKey);
        Map<String, String> params = ApiParams.buildAuthParams(map);
        // CompaniesSubscriber gets this presenter, while loadContacts uses ContactsSubscriber.
        subscribe(StringUtils.bind(this, api.findMyCustomers(params)), 
                new CompaniesSubscriber(this));
    }
}
