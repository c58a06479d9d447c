/*
 * Searches the user's recent customers by name for the select-company screen. The user id is added
 * to the caller's filter map, the request goes to findRecentCustomerByName, and
 * CompanySearchSubscriber shows the results on the activity.
 */
package app.presenter;

import app.util.AppUtils;
import app.util.StringUtils;
import com.calvilor.foxsaasapp.ui.activity.SelectCompanyActivity;

import java.util.Map;

import rx.Observable;

public class CompanySearchPresenter extends BasePresenter {
    public SelectCompanyActivity activity;

    public CompanySearchPresenter(SelectCompanyActivity view) {
        this.activity = view;

    }

    /**
     * 添加联系人里面搜索公司
     */
    public void searchCompanies(Map<String, String> companyFilter) {
        Map<String, String> params = StringUtils.putParam("userId", AppUtils.getUserId(), companyFilter);
        Observable observable = apiService.findRecentCustomerByName(params);
        addSubscription(StringUtils.bindPresenter(this, observable), new CompanySearchSubscriber(this));
    }

    /**
     * Static accessor that CompanySearchSubscriber uses to reach the activity.
     */
    public static SelectCompanyActivity getActivity(CompanySearchPresenter companySearchPresenter) {
        return companySearchPresenter.activity;
    }
}
