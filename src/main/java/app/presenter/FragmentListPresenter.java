/*
 * Issues the list and filter requests for several fragment screens and routes each answer to a
 * subscriber picked per method. Most list loads take the caller's filter map, add user parameters
 * through ApiParams, start the request through BasePresenter.subscribe, and pick between two
 * subscribers with isShowLoading while passing isLoadMore along. Most methods cast the stored
 * fragment to the concrete type their subscriber needs. Each method must therefore run only on a
 * presenter built with that fragment type, or it throws ClassCastException.
 */
package app.presenter;

import android.support.v4.app.Fragment;

import com.calvilor.foxsaasapp.model.FeedBackBean;
import com.calvilor.foxsaasapp.ui.fragment.AfterSalesRecordsFragment;
import com.calvilor.foxsaasapp.ui.fragment.ContractOrderFragment;
import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordFragment;
import com.calvilor.foxsaasapp.ui.fragment.PotentialCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.SalesOpportunityFragment;
import com.calvilor.foxsaasapp.ui.fragment.WorkSummaryFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.AppUtils;
import app.util.StringUtils;
import app.util.ApiParams;
import rx.Observable;

/**
 * 处理所有Fragment请求的 Presenter
 */
public class FragmentListPresenter extends BasePresenter {
    /**
     * The single fragment this presenter serves. Casts below depend on its runtime type.
     */
    public Fragment fragment;

    public FragmentListPresenter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Potential-customer list load. isShowLoading picks PotentialClientShowSubscriber, which shows
     * the loading dialog, and PotentialClientSubscriber otherwise; isLoadMore is handed to the
     * fragment, which appends the page when it is true. The fragment must be a
     * PotentialCustomersFragment or the cast throws ClassCastException.
     */
    public void loadPotentialCustomers(String capital, String establishedTime, String province, String city, String industryType, String industryDetail, String isEmail, String isMobile, String pageNo, String pageSize,
                                       String isUpdateConfig, String searchKeywords, final boolean isShowLoading, boolean isLoadMore) {
        String userId = AppUtils.getUserId();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("capital", capital);
        params.put("establishedTime", establishedTime);
        params.put("city", city);
        params.put("industryType", industryType);
        params.put("industryDetail", industryDetail);
        params.put("isEmail", isEmail);
        params.put("isMobile", isMobile);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("province", province);
        params.put("isUpdateConfig", isUpdateConfig);
        params.put("searchKeywords", searchKeywords);
        Map<String, String> authParams = ApiParams.buildAuthParams(params);
        // Kept raw so the same observable can go to either subscriber below.
        Observable observable = StringUtils.bindObservable(this, api.getPotentialCustomersList(authParams));
        if (isShowLoading) {
            // The fragment is cast twice: once for getActivity and once to be handed to the
            // subscriber.
            subscribe(observable, new PotentialClientShowSubscriber(this, ((PotentialCustomersFragment) fragment).getActivity(), (PotentialCustomersFragment) fragment, isLoadMore));
        } else {
            subscribe(observable, new PotentialClientSubscriber(this, ((PotentialCustomersFragment) fragment).getActivity(), (PotentialCustomersFragment) fragment, isLoadMore));
        }
    }

    /**
     * The caller's map is replaced by the result of buildUserParams. The fragment must be a
     * ContractOrderFragment. isShowLoading chooses between the subscriber with the loading dialog and
     * the plain one; isLoadMore is handed to the fragment.
     */
    public void loadContractOrders(Map<String, String> params, final boolean isShowLoading, boolean isLoadMore) {
        params = ApiParams.buildUserParams(params);
        Observable observable = StringUtils.bindObservable(this, api.getContractOrderList(params));
        if (isShowLoading) {
            subscribe(observable, new ContractOrderListLoadingSubscriber(this, fragment.getActivity(), (ContractOrderFragment) fragment, isLoadMore));
        } else {
            subscribe(observable, new ContractOrderListSubscriber(this, fragment.getActivity(), (ContractOrderFragment) fragment, isLoadMore));
        }
    }

    /**
     * Needs a FollowupRecordFragment. isShowLoading picks FollowupListSubscriber, otherwise
     * FollowupRecordSubscriber is used, and isLoadMore goes to the fragment.
     */
    public void loadFollowupRecords(Map<String, String> params, final boolean isShowLoading, boolean isLoadMore) {
        // The caller's map is replaced by the result of buildUserParams before the request.
        params = ApiParams.buildUserParams(params);
        Observable observable = StringUtils.bindObservable(this, api.getFollowupList(params));
        if (isShowLoading) {
            subscribe(observable, new FollowupListSubscriber(this, fragment.getActivity(), (FollowupRecordFragment) fragment, isLoadMore));
        } else {
            subscribe(observable, new FollowupRecordSubscriber(this, fragment.getActivity(), (FollowupRecordFragment) fragment, isLoadMore));
        }
    }

    /**
     * More-filter data for the current user. FilterMoreCacheSubscriber gets only the presenter, so
     * no cast is needed.
     */
    public void loadMoreFilterData() {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId());
        subscribe(StringUtils.bindObservable(this, api.getFilterMoreData(params)), new FilterMoreCacheSubscriber(this));
    }

    /**
     * Works with any fragment type, since FragmentListFilterOptionSubscriber gets only the
     * presenter.
     */
    public void loadFilter() {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId());
        subscribe(StringUtils.bindObservable(this, api.getFilter(params)), new FragmentListFilterOptionSubscriber(this));
    }

    public void loadFollowupFilter() {
        // No caller parameters: null is passed as the base map. The same pattern is used by the
        // sales-opportunity, work-summary, after-sales and contract-order filter loads.
        Map<String, String> params = ApiParams.buildUserParams(null);
        Observable observable = StringUtils.bindObservable(this, api.getFollowupFilter(params));
        // Needs a FollowupRecordFragment, or the cast throws.
        subscribe(observable, new FollowupFilterSubscriber(this, (FollowupRecordFragment) fragment));//拜访记录
    }

    /**
     * Unlike the other filter loads, this one builds its own userId map and sends it through
     * buildAuthParams rather than buildUserParams.
     */
    public void loadContactsFilter() {
        String userId = AppUtils.getUserId();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params = ApiParams.buildAuthParams(params);
        subscribe(StringUtils.bindObservable(this, api.getContactsFilter(params)), new ContactFilterSubscriber(this));//我的联系人
    }


    /**
     * Needs a SalesOpportunityFragment, or the cast throws ClassCastException.
     */
    public void loadSalesOpportunityFilter() {
        Map<String, String> params = ApiParams.buildUserParams(null);
        Observable observable = StringUtils.bindObservable(this, api.getSalesOpportunityFilter(params));
        subscribe(observable, new SalesOpportunityFilterSubscriber(this, (SalesOpportunityFragment) fragment));
    }

    /**
     * Needs a WorkSummaryFragment, or the cast throws ClassCastException.
     */
    public void loadWorkSummaryFilter() {
        Map<String, String> params = ApiParams.buildUserParams(null);
        Observable observable = StringUtils.bindObservable(this, api.getWorkSummaryFilter(params));
        subscribe(observable, new WorkSummaryFilterSubscriber(this, (WorkSummaryFragment) fragment));//工作总结
    }

    /**
     * Feedback option strings; FeedBackSubscriber gets only the presenter.
     */
    public void loadFeedbackString() {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId());
        subscribe(StringUtils.bindObservable(this, api.getFeedBackString(params)), new FeedBackSubscriber(this));
    }

    /**
     * Contacts page. The map returned by StringUtils.putParam replaces params before the request
     * is sent.
     */
    public void loadContacts(Map<String, String> params, final boolean isShowLoading, boolean isLoadMore) {
        params = StringUtils.putParam(params, "userId", params);
        // Both subscribers get the fragment's activity and isLoadMore but not the fragment, so no
        // cast is needed here.
        subscribe(StringUtils.bindObservable(this, api.getContactsList(params)), isShowLoading ? new ContactsPageSubscriber(this, fragment.getActivity(), isLoadMore) : new ContactsPageLegacySubscriber(this, fragment.getActivity(), isLoadMore));
    }

    /**
     * isShowLoading selects MyCustomersListSubscriber, with the loading dialog; otherwise, as when
     * loading more, MyCustomersLoadMoreSubscriber is used.
     */
    public void loadMyCustomers(Map<String, String> params, final boolean isShowLoading, boolean isLoadMore) {
        // Like loadContacts, this replaces params with the map putParam returns and does not cast
        // the fragment.
        params = StringUtils.putParam(params, "userId", params);
        subscribe(StringUtils.bindObservable(this, api.getMyCustomerList(params)), isShowLoading ? new MyCustomersListSubscriber(this, fragment.getActivity(), isLoadMore) : new MyCustomersLoadMoreSubscriber(this, fragment.getActivity(), isLoadMore));
    }

    /**
     * Requires a SalesOpportunityFragment. isShowLoading picks the subscriber with the loading
     * dialog; isLoadMore is handed to the fragment.
     */
    public void loadSalesOpportunities(Map<String, String> params, final boolean isShowLoading, boolean isLoadMore) {
        params = ApiParams.buildUserParams(params);
        Observable observable = StringUtils.bindObservable(this, api.getSalesOpportunityList(params));
        if (isShowLoading) {
            subscribe(observable, new SalesOpportunityListSubscriber(this, fragment.getActivity(), (SalesOpportunityFragment) fragment, isLoadMore));
        } else {
            subscribe(observable, new SalesOpportunityListPageSubscriber(this, fragment.getActivity(), (SalesOpportunityFragment) fragment, isLoadMore));
        }
    }

    /**
     * Needs an AfterSalesRecordsFragment, or the cast throws ClassCastException.
     */
    public void loadAfterSalesFilter() {
        Map<String, String> params = ApiParams.buildUserParams(null);
        Observable observable = StringUtils.bindObservable(this, api.getAfterSalesRecordsFilter(params));
        subscribe(observable, new AfterSalesRecordsFilterSubscriber(this, (AfterSalesRecordsFragment) fragment));
    }

    /**
     * Needs a ContractOrderFragment, or the cast throws ClassCastException.
     */
    public void loadContractOrderFilter() {
        Map<String, String> params = ApiParams.buildUserParams(null);
        Observable observable = StringUtils.bindObservable(this, api.getContractOrderFilter(params));
        subscribe(observable, new ContractOrderFilterSubscriber(this, (ContractOrderFragment) fragment));
    }

    /**
     * Requires a WorkSummaryFragment. isShowLoading picks the subscriber with the loading dialog;
     * isLoadMore is handed to the fragment.
     */
    public void loadWorkSummaries(Map<String, String> params, final boolean isShowLoading, boolean isLoadMore) {
        params = ApiParams.buildUserParams(params);
        Observable observable = StringUtils.bindObservable(this, api.getWorkSummaryList(params));
        if (isShowLoading) {
            subscribe(observable, new WorkSummaryListSubscriber(this, fragment.getActivity(), (WorkSummaryFragment) fragment, isLoadMore));
        } else {
            subscribe(observable, new WorkSummaryLoadMoreSubscriber(this, fragment.getActivity(), (WorkSummaryFragment) fragment, isLoadMore));
        }
    }

    /**
     * feedbackEntities must not be empty, or substring(0, -1) throws. Unlike
     * CustomerListPresenter.commitFeedback, no StatsReporter event is sent here.
     */
    public void commitFeedback(String resourceCustomerId, String sourceCustomerId, List<FeedBackBean.FeedbackListBean> feedbackEntities) {
        StringBuilder buider = new StringBuilder();
        for (FeedBackBean.FeedbackListBean entity : feedbackEntities) {
            buider.append(entity.getId());
            buider.append(",");
        }
        // Drops the trailing comma. For ids 4 and 9 the buffer holds "4,9," and the request sends
        // "4,9".
        String feedroutIds = buider.substring(0, buider.length() - 1);
        Map<String, String> params = ApiParams.buildParams("customerId", resourceCustomerId, "customerName", sourceCustomerId, "feedbackResult", feedroutIds, "userId", AppUtils.getUserId());
        // This request is not wrapped by StringUtils.bindObservable like the loads above; the
        // response passes through BaseBeanResultMapper.
        subscribe(api.commitFeedback(params).map(new BaseBeanResultMapper<>()), new ShowMessageSubscriber(this));

    }

    /**
     * Filter options for the my-customers list. The caller's map goes through buildUserParams, and
     * the subscriber needs no particular fragment type.
     */
    public void loadMyCustomerFilter(Map<String, String> params) {
        params = ApiParams.buildUserParams(params);
        Observable observable = StringUtils.bindObservable(this, api.getMyCustomerFilter(params));
        subscribe(observable, new MyCustomerFilterSubscriber(this));
    }

    /**
     * Requires an AfterSalesRecordsFragment. isShowLoading picks the subscriber with the loading
     * dialog; isLoadMore is handed to the fragment.
     */
    public void loadAfterSalesRecords(Map<String, String> params, final boolean isShowLoading, boolean isLoadMore) {
        params = ApiParams.buildUserParams(params);
        Observable observable = StringUtils.bindObservable(this, api.getAfterSalesRecordsList(params));
        if (isShowLoading) {
            subscribe(observable, new AfterSalesRecordsListLoadingSubscriber(this, fragment.getActivity(), (AfterSalesRecordsFragment) fragment, isLoadMore));
        } else {
            subscribe(observable, new AfterSalesRecordsListSubscriber(this, fragment.getActivity(), (AfterSalesRecordsFragment) fragment, isLoadMore));
        }
    }
}
