/*
 * Issues the account and profile requests behind the Me screen. Most methods turn alternating
 * key/value arguments into a parameter map with ApiParams.buildParams, take the matching
 * Observable from api and pass it with a caller-supplied Subscriber to the inherited subscribe, so
 * the caller owns result handling. loadInviteUrl and loadCompanySelect instead build their own
 * subscribers around a MeFragment and bind the call to this presenter with StringUtils.bind.
 * loadUserInfoDetail unwraps the BaseBean before delivery, while the other caller-supplied
 * subscribers receive the whole BaseBean.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.MemBerRecordsBean;
import com.calvilor.foxsaasapp.model.SearchContactListBean;
import com.calvilor.foxsaasapp.ui.fragment.MeFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ApiParams;
import app.util.AppUtils;
import app.util.StringUtils;
import rx.Observable;
import rx.Subscriber;

public class MePresenter extends BasePresenter {

    //增加修改用户email
    public void updateEmail(Subscriber<com.calvilor.foxsaasapp.model.BaseBean<String>> subscriber,
                            String email, String userId) {
        // updateEmail, updateCompanyName, updateUserName and updateUserPosition all call
        // getUserInfoUpdate with one field plus userId, so each request changes a single profile
        // field chosen by its key.
        Map<String, String> params = ApiParams.buildParams(
                "email", email,
                "userId", userId);
        Observable<com.calvilor.foxsaasapp.model.BaseBean<String>> observable =
                api.getUserInfoUpdate(params);
        // The observable is subscribed as is, without the StringUtils.bind step used by the
        // fragment requests below.
        subscribe(observable, subscriber);
    }

    public void changePassword(Subscriber<com.calvilor.foxsaasapp.model.BaseBean<String>> subscriber,
                               String accountId,
                               String userId,
                               String oldPassword, String newPassword, String checkPassword) {
        // Keys are sent as written: the accountId argument travels under "acountId". Both
        // newPassword and checkPassword are sent as given; nothing here compares them.
        Map<String, String> params = ApiParams.buildParams(
                "acountId", accountId,
                "userId", userId,
                "oldPassword", oldPassword,
                "newPassword", newPassword,
                "checkPassword", checkPassword);
        Observable<com.calvilor.foxsaasapp.model.BaseBean<String>> observable =
                api.getChangePassword(params);
        subscribe(observable, subscriber);
    }

    //查找联系人
    public void searchContact(
            Subscriber<com.calvilor.foxsaasapp.model.BaseBean<SearchContactListBean>> subscriber,
            String userId, String searchValue, String size, String page) {
        // size and page are passed through as strings; any paging arithmetic is left to the
        // caller.
        Map<String, String> params = ApiParams.buildParams(
                "userId", userId,
                "searchValue", searchValue,
                "size", size,
                "page", page);
        Observable<com.calvilor.foxsaasapp.model.BaseBean<SearchContactListBean>> observable =
                api.searchContact(params);
        subscribe(observable, subscriber);
    }

    //增加修改用户公司名称
    public void updateCompanyName(Subscriber<com.calvilor.foxsaasapp.model.BaseBean<String>> subscriber,
                                  String companyName, String userId) {
        Map<String, String> params = ApiParams.buildParams(
                "companyName", companyName,
                "userId", userId);
        Observable<com.calvilor.foxsaasapp.model.BaseBean<String>> observable =
                api.getUserInfoUpdate(params);
        subscribe(observable, subscriber);
    }

    public void updateUserName(Subscriber<com.calvilor.foxsaasapp.model.BaseBean<String>> subscriber,
                               String name, String userId) {
        Map<String, String> params = ApiParams.buildParams(
                "name", name,
                "userId", userId);
        Observable<com.calvilor.foxsaasapp.model.BaseBean<String>> observable =
                api.getUserInfoUpdate(params);
        subscribe(observable, subscriber);
    }

    public void updateUserPosition(Subscriber<com.calvilor.foxsaasapp.model.BaseBean<String>> subscriber,
                                   String position, String userId) {
        Map<String, String> params = ApiParams.buildParams(
                "position", position,
                "userId", userId);
        Observable<com.calvilor.foxsaasapp.model.BaseBean<String>> observable =
                api.getUserInfoUpdate(params);
        subscribe(observable, subscriber);
    }

    public void loadVipRights(Subscriber<BaseBean<MemBerRecordsBean>> subscriber, String userId) {
        // Only userId is sent; the subscriber receives the BaseBean holding the membership
        // records.
        Map<String, String> params = ApiParams.buildParams(
                "userId", userId);
        Observable<BaseBean<MemBerRecordsBean>> observable =
                api.getVipRights(params);
        subscribe(observable, subscriber);
    }

    public void setMePassword(Subscriber<com.calvilor.foxsaasapp.model.BaseBean<String>> subscriber,
                              String newPassword,
                              String code,
                              String mobile,
                              String checkPassword,
                              String userId) {
        // Sends the new password, its confirmation, the mobile number and the code together with
        // userId to getMeCenterSetPassword; this method performs no matching or format check on
        // them.
        Map<String, String> params = ApiParams.buildParams(
                "newPassword", newPassword,
                "code", code,
                "mobile", mobile,
                "checkPassword", checkPassword,
                "userId", userId);
        Observable<BaseBean<String>> observable = api.getMeCenterSetPassword(params);
        subscribe(observable, subscriber);
    }

    public void loadInviteUrl(MeFragment fragment) {
        // The invite request uses the current user id from AppUtils rather than a caller argument,
        // and goes through buildAuthParams rather than buildParams.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", AppUtils.getUserId());
        Map<String, String> params = ApiParams.buildAuthParams(map);
        // InviteUrlSubscriber receives the fragment directly and passes the result to
        // setInviteUrl.
        subscribe(StringUtils.bind(this, api.getInviteUrl(params)),
                new InviteUrlSubscriber(this, fragment));
    }

    //获取验证码
    public void loadAuthenticode(Subscriber<com.calvilor.foxsaasapp.model.BaseBean<String>> subscriber,
                                 String userId,
                                 String code,
                                 String mobile) {
        // loadAuthenticode sends userId, code and mobile; verifyAuthenticode below sends the same
        // three fields plus the authenticode.
        Map<String, String> params = ApiParams.buildParams(
                "userId", userId,
                "code", code,
                "mobile", mobile);
        Observable<BaseBean<String>> observable = api.getAuthenticode(params);
        subscribe(observable, subscriber);
    }

    //验证验证码
    public void verifyAuthenticode(Subscriber<com.calvilor.foxsaasapp.model.BaseBean<String>> subscriber,
                                   String authenticode,
                                   String userId,
                                   String code,
                                   String mobile) {
        Map<String, String> params = ApiParams.buildParams(
                "authenticode", authenticode,
                "userId", userId,
                "code", code,
                "mobile", mobile);
        Observable<BaseBean<String>> observable = api.getverifyAuthenticode(params);
        subscribe(observable, subscriber);
    }

    public void loadUserInfoDetail(Subscriber<com.calvilor.foxsaasapp.model.UserInfoDetailBean> subscriber,
                                   String userId) {
        Map<String, String> params = ApiParams.buildParams(
                "userId", userId);
        Observable<BaseBean<com.calvilor.foxsaasapp.model.UserInfoDetailBean>> observable = api.getUserInfoDetail(params);
        // The map step turns each BaseBean into a UserInfoDetailBean, matching the subscriber's
        // type.
        subscribe(observable.map(new BasePresenter.BaseBeanDataMapper<com.calvilor.foxsaasapp.model.UserInfoDetailBean>()), subscriber);
    }

    public void loadCompanySelect(String userId,MeFragment fragment) {
        HashMap<String, String> map = new HashMap<>();
        // The id argument is sent under "accountId", and this map goes through buildParamsFromMap,
        // not buildAuthParams as in loadInviteUrl.
        map.put("accountId", userId);
        Map<String, String> params = ApiParams.buildParamsFromMap(map);
        // CompanySelectSubscriber passes the result to fragment.setTeamList.
        subscribe(StringUtils.bind(this, api.getCompanySelect(params)),
                new CompanySelectSubscriber(this,fragment));
    }

    public void loadFeedbackTypes(Subscriber<BaseBean<List<com.calvilor.foxsaasapp.model.FeedbackTypeBean>>> subscriber,
                                  String userId) {
        // pid is a fixed value sent on every call; only userId varies.
        Map<String, String> params = ApiParams.buildParams(
                "pid", "534",
                "userId", userId
        );
        Observable<BaseBean<List<com.calvilor.foxsaasapp.model.FeedbackTypeBean>>> observable =
                api.getFeedBackType(params);
        subscribe(observable, subscriber);
    }
}
