/*
 * Serves the contact detail screen: it loads a contact's details, loads its follow-up records, and
 * deletes the contact. Each request adds the current user id and is wrapped by StringUtils.bind
 * with this presenter. It is then subscribed through addSubscription with a subscriber that calls
 * back into the activity field. As a FragmentHost it returns that activity from getActivity, while
 * the four attach methods keep no reference to the tabs.
 */
package app.presenter;

import android.app.Activity;

import app.util.AppUtils;
import app.util.StringUtils;
import app.mvp.view.FragmentHost;
import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity;
import com.calvilor.foxsaasapp.ui.fragment.CompanyInfoFragment;
import com.calvilor.foxsaasapp.ui.fragment.FollowUpFragment;
import com.calvilor.foxsaasapp.ui.fragment.InformationFragment;
import com.calvilor.foxsaasapp.ui.fragment.LinkmanFragment;

import java.util.Map;

public class LinkmanDetailPresenter extends BasePresenter implements FragmentHost {
    /**
     * LinkmanDetailSubscriber, FollowUpListSubscriber and DeleteContactSubscriber read this field
     * to check isFinishing and to deliver results.
     */
    public LinkmanDetailActivity activity;

    public LinkmanDetailPresenter(LinkmanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void attachLinkman(LinkmanFragment tab) {

    }

    @Override
    public void attachInformation(InformationFragment tab) {

    }

    @Override
    public void attachFollowUp(FollowUpFragment tab) {

    }

    @Override
    public void attachCompanyInfo(CompanyInfoFragment tab) {

    }

    /**
     * 加载跟进记录列表
     */
    public void loadFollowUpList(Map<String, String> paramsMap) {
        String userId = AppUtils.getUserId();
        // The caller's map reference is replaced by putParam's result, and that returned map is
        // what gets sent.
        paramsMap = StringUtils.putParam("userId", userId, paramsMap);
        addSubscription(StringUtils.bind(this, apiService.findByCustomerOrContacts(paramsMap)),
                new FollowUpListSubscriber(this));
    }

    /**
     * 删除联系人
     */
    public void deleteContact(Map<String, String> paramsMap) {
        String userId = AppUtils.getUserId();
        // Deletion uses the same parameter handling as loadFollowUpList; only the API call and the
        // subscriber differ.
        paramsMap = StringUtils.putParam("userId", userId, paramsMap);
        addSubscription(StringUtils.bind(this, apiService.deleteContact(paramsMap)),
                new DeleteContactSubscriber(this));
    }

    /**
     * 根据联系人ID查询联系人信息
     */
    public void loadLinkmanDetail(String contactsId) {
        String userId = AppUtils.getUserId();
        // Builds a fresh map from alternating key and value arguments, so only userId and
        // contactsId are sent. The other two methods add userId to a map supplied by the caller
        // instead.
        Map<String, String> paramsMap = StringUtils.buildParams(
                "userId", userId,
                "contactsId", contactsId
                );
        addSubscription(StringUtils.bind(this, apiService.linkmanDetail(paramsMap)),
                new LinkmanDetailSubscriber(this));
    }
}
