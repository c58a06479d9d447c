/*
 * Runs the two searches of the search screen: contacts and customers. Each builds a map with the
 * user id, page and search key, then adds auth parameters. It binds the request to this presenter
 * and sends the reply to a subscriber that shows it on the activity.
 */
package app.presenter;

import app.util.AppUtils;
import app.util.StringUtils;
import com.calvilor.foxsaasapp.ui.activity.SearchActivity;
import app.util.ApiParams;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class SearchPresenter extends BasePresenter {
    public SearchActivity activity;

    public SearchPresenter(SearchActivity view) {
        this.activity = view;
    }

    /**
     * 解锁搜索联系人
     */
    public void loadContacts(String page, String searchKey) {
        HashMap<String, String> params = StringUtils.mapOfTwoPairs("userId", AppUtils.getUserId(), "page", page);
        params.put("searchKey", searchKey);
        Map<String, String> authParams = ApiParams.buildAuthParams(params);
        Observable observable = apiService.findMyContacts(authParams);
        addSubscription(StringUtils.bindPresenter(this, observable), new FindContactsSubscriber(this));
    }

    /**
     * 搜索所有客户
     */
    public void loadCustomers(String page, String searchKey, String customerTypes, String roleTypes) {
        // Customer search uses the same base keys as loadContacts and adds customerTypes and
        // roleTypes. The page is a string, sent as given.
        HashMap<String, String> params = StringUtils.mapOfTwoPairs("userId", AppUtils.getUserId(), "page", page);
        params.put("searchKey", searchKey);
        params.put("customerTypes", customerTypes);
        params.put("roleTypes", roleTypes);
        Map<String, String> authParams = ApiParams.buildAuthParams(params);
        Observable observable = apiService.findMyCustomers(authParams);
        addSubscription(StringUtils.bindPresenter(this, observable), new FindCustomersSubscriber(this));
    }
}
