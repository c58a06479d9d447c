/*
 * Builds form parameter maps for the company-detail, contact-detail and contact-tagging requests
 * and sends each through the inherited api. Each reply is mapped through BaseBeanDataMapper, then
 * handed to the caller's subscriber through the inherited subscribe. The presenter holds no state
 * of its own, so calls can come in any order.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.CompanyDetailData;
import com.calvilor.foxsaasapp.model.ContactsDetailBean;

import java.util.Map;

import app.util.ApiParams;
import app.util.AppUtils;
import rx.Subscriber;

/**
 * 联系人和公司详情的Presenter。结果交给调用方传入的subscriber，data已取出
 */
public class ContactsDetailPresenter extends BasePresenter {

    public ContactsDetailPresenter() {
    }

    /**
     * 公司详情 (/customer/detail)
     */
    public void loadCompanyDetail(Subscriber<CompanyDetailData> subscriber, String customerId, String userId) {
        // Both ids come from the caller here, unlike loadContactsDetail, which reads the user id
        // from AppUtils at call time.
        Map<String, String> params = ApiParams.buildParams("customerId", customerId, "userId", userId);
        subscribe(api.getCompanyDetail(params).map(new BaseBeanDataMapper<CompanyDetailData>()), subscriber);
    }

    /**
     * 联系人详情 (/appContacts/detail)
     */
    public void loadContactsDetail(Subscriber<ContactsDetailBean> subscriber, String contactsId) {
        Map<String, String> params = ApiParams.buildParams("contactsId", contactsId, "userId", AppUtils.getUserId());
        subscribe(api.getContactsDetail(params).map(new BaseBeanDataMapper<ContactsDetailBean>()), subscriber);
    }

    /**
     * 给联系人打标签: 529 有意向, 530 无意向, 531 下次跟进
     */
    public void updateOperateType(Subscriber subscriber, String contactsId, String operateType) {
        // operateType is sent as given, for example "531", with no check against the three known
        // codes.
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "contactsId", contactsId, "operateType", operateType);
        // The reply is mapped as BaseBeanDataMapper<String>, but the subscriber is raw, so the
        // caller receives the mapped value untyped.
        subscribe(api.updateOperateType(params).map(new BaseBeanDataMapper<String>()), subscriber);
    }
}
