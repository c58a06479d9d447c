/*
 * Builds contact-list, tagging, save and date requests for the current user, and routes each reply
 * to its own subscriber class, which then calls back into view or activity. The four list methods
 * build identical parameters: userId, memoInfo, page, searchLastOperateTime and a fixed size of
 * 20. They differ only in the subscriber that receives the page. Tag updates go either to
 * OperateTypeSubscriber, which edits the list item in place, or to a subscriber the caller
 * supplies.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.ContactListBean;
import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import app.mvp.view.CompanyView;
import app.mvp.view.ContactListView;
import app.util.ApiParams;
import app.util.AppUtils;
import app.util.StringUtils;
import rx.Subscriber;

/**
 * Presenter for the contacts list: paging, tagging, saving and date-marker loading. view is not
 * set by the constructor; assign it before responses arrive, since ContactListDateRefreshSubscriber,
 * OperateTypeSubscriber and DecoratorDataSubscriber read it.
 */
public class ContactsPresenter extends BasePresenter implements CompanyView {

    /**
     * Passed to each subscriber as its host activity. OperateTypeSubscriber also uses it to run
     * its toast on the UI thread.
     */
    public Activity activity;
    public ContactListView view;

    public ContactsPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Fetches another page for the given filter. page is sent exactly as given, so the caller
     * keeps the page counter.
     */
    public void loadMoreContacts(String memoInfo, String page, String searchLastOperateTime) {
        // The remaining keys are put on the map that toObjectMap returns. The whole map then goes
        // through buildVersionedParams before the call.
        HashMap params = StringUtils.toObjectMap("userId", AppUtils.getUserId(), "memoInfo", memoInfo);
        params.put("page", page);
        params.put("searchLastOperateTime", searchLastOperateTime);
        // The page size is fixed at 20 here and in the other three list methods, so change all
        // four together.
        params.put("size", "20");
        Map<String, String> authParams = ApiParams.buildVersionedParams(params);
        subscribe(StringUtils.bind(this, api.getContactList(authParams))
                , new ContactListLoadMoreObserver(this, activity));
    }

    /**
     * 给他加标签
     * @param tagStr 标签
     */
    public void updateOperateType(final ContactListBean.PageInfoBean.ListBean bean, final int tagStr) {
        // contactsId is read once and given both to the request and to OperateTypeSubscriber,
        // which closes the tag window for that same id.
        final String userId = AppUtils.getUserId();
        final String contactsId = bean.getContactsId();
        // tagStr is an int, so tagStr + "" yields its decimal string; for example, 2 becomes "2".
        final Map<String, String> params = ApiParams.buildParams("userId", userId
                , "contactsId", contactsId, "operateType", tagStr + "");
        // After BaseBeanResultMapper, the stream feeds OperateTypeSubscriber, whose onNext takes a
        // BaseBean. Unlike the list requests, this call is not wrapped in StringUtils.bind.
        subscribe(api.updateOperateType(params).map(new BaseBeanResultMapper<>())
                , new OperateTypeSubscriber(this, activity, tagStr, bean, contactsId));
    }

    /**
     * Sends the same request as updateOperateType for a raw contact id. The result goes to the
     * caller's subscriber, so no list item is changed and no tag window is closed here.
     */
    public void updateOperateTypeWith(String id, int tagStr, Subscriber subscriber) {
        final String userId = AppUtils.getUserId();
        final Map<String, String> params = ApiParams.buildParams("userId", userId
                , "contactsId", id, "operateType", tagStr + "");
        subscribe(api.updateOperateType(params).map(new BaseBeanResultMapper<>())
                , subscriber);
    }

    /**
     * Sends the id under the key ids and reports through ContactsSaveToContactSubscriber, which is
     * given only this presenter.
     */
    public void saveToContacts(String id) {
        final Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "ids", id);
        subscribe(StringUtils.bind(this, api.saveToContact(params)), new ContactsSaveToContactSubscriber(this));
    }

    /**
     * Uses the same parameters as loadMoreContacts; only the receiving observer differs.
     */
    public void loadContacts(String memoInfo, String pageStr, String searchLastOperateTime) {
        HashMap paramMap = StringUtils.toObjectMap("userId", AppUtils.getUserId(), "memoInfo", memoInfo);
        paramMap.put("page", pageStr);
        paramMap.put("searchLastOperateTime", searchLastOperateTime);
        paramMap.put("size", "20");
        Map<String, String> versionedParams = ApiParams.buildVersionedParams(paramMap);
        subscribe(StringUtils.bind(this, api.getContactList(versionedParams))
                , new ShowContactListObserver(this, activity));
    }

    /**
     * Results go to ContactListDateRefreshSubscriber, while reloadContacts uses
     * ContactListRefreshSubscriber, which ignores errors.
     */
    public void refreshContacts(String memoInfo, String pageStr, String searchLastOperateTime) {
        HashMap paramMap = StringUtils.toObjectMap("userId", AppUtils.getUserId(), "memoInfo", memoInfo);
        paramMap.put("page", pageStr);
        paramMap.put("searchLastOperateTime", searchLastOperateTime);
        paramMap.put("size", "20");
        Map<String, String> versionedParams = ApiParams.buildVersionedParams(paramMap);
        subscribe(StringUtils.bind(this, api.getContactList(versionedParams))
                , new ContactListDateRefreshSubscriber(this, activity));
    }

    /**
     * Sends the same request as refreshContacts, but its subscriber is
     * ContactListRefreshSubscriber. Its onError passes the failure to ActivitySubscriber and also
     * ends the pull-to-refresh when view is a ContactHasIntentFragment.
     */
    public void reloadContacts(String memoInfo, String pageStr, String searchLastOperateTime) {
        HashMap paramMap = StringUtils.toObjectMap("userId", AppUtils.getUserId(), "memoInfo", memoInfo);
        paramMap.put("page", pageStr);
        paramMap.put("searchLastOperateTime", searchLastOperateTime);
        paramMap.put("size", "20");
        Map<String, String> versionedParams = ApiParams.buildVersionedParams(paramMap);
        subscribe(StringUtils.bind(this, api.getContactList(versionedParams))
                , new ContactListRefreshSubscriber(this, activity));
    }

    /**
     * 获取空刨和有刨的日期数据集合
     */
    public void loadHasDataDates(String memoInfo) {
        // Uses toStringMap with no page, no size and no buildVersionedParams step. The resulting
        // list of date strings goes to DecoratorDataSubscriber, which drops errors.
        Map params = StringUtils.toStringMap("userId", AppUtils.getUserId(), "memoInfo", memoInfo);
        subscribe(StringUtils.bind(this, api.getHasDataDates(params))
                , new DecoratorDataSubscriber(this, activity));
    }
}
