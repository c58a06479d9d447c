/*
 * Sends remark add, update and delete requests for customers and for contacts, plus a linkman
 * update, and hands each result to the caller's subscriber. The remark methods take the user id
 * from the caller, build parameters with buildParams and map the reply through BaseBeanDataMapper.
 * updateLinkman instead uses the current user id and buildAuthParams, and passes the raw BaseBean
 * through.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.CustomerRemarkBean;
import com.calvilor.foxsaasapp.model.RemarkBean;

import java.util.HashMap;
import java.util.Map;

import app.util.ApiParams;
import app.util.AppUtils;
import rx.Subscriber;

public class RemarkPresenter extends BasePresenter {

    public void addCustomerRemark(Subscriber<CustomerRemarkBean> subscriber, String id, String userId, String str) {
        // For adds, id names the owner: customerId here and contactsId in addRemark. Updates and
        // deletes send id as remarksId.
        Map<String, String> params = ApiParams.buildParams("customerId", id, "userId", userId, "content", str);
        subscribe(api.addCustomerRemark(params).map(new BaseBeanDataMapper<CustomerRemarkBean>()), subscriber);
    }

    public void addRemark(Subscriber<RemarkBean> subscriber, String id, String userId, String str) {
        Map<String, String> params = ApiParams.buildParams("contactsId", id, "userId", userId, "content", str);
        subscribe(api.addRemark(params).map(new BaseBeanDataMapper<RemarkBean>()), subscriber);
    }

    public void updateCustomerRemark(Subscriber<CustomerRemarkBean> subscriber, String id, String userId, String str) {
        // Customer and contact updates send the same keys and differ only in the endpoint and the
        // result type.
        Map<String, String> params = ApiParams.buildParams("remarksId", id, "userId", userId, "content", str);
        subscribe(api.updateCustomerRemark(params).map(new BaseBeanDataMapper<CustomerRemarkBean>()), subscriber);
    }

    public void updateRemark(Subscriber<RemarkBean> subscriber, String id, String userId, String str) {
        Map<String, String> params = ApiParams.buildParams("remarksId", id, "userId", userId, "content", str);
        subscribe(api.updateRemark(params).map(new BaseBeanDataMapper<RemarkBean>()), subscriber);
    }

    public void deleteCustomerRemark(Subscriber<String> subscriber, String id, String userId) {
        // Deletes send no content, and the subscriber receives a String.
        Map<String, String> params = ApiParams.buildParams("remarksId", id, "userId", userId);
        subscribe(api.deleteCustomerRemark(params).map(new BaseBeanDataMapper<String>()), subscriber);
    }

    public void deleteRemark(Subscriber<String> subscriber, String id, String userId) {
        Map<String, String> params = ApiParams.buildParams("remarksId", id, "userId", userId);
        subscribe(api.deleteRemark(params).map(new BaseBeanDataMapper<String>()), subscriber);
    }

    public void updateLinkman(Map<String, String> editorData, Subscriber<BaseBean<Object>> subscriber) {
        Map<String, String> userParams = new HashMap<>();
        // userId is put first, so a userId key in editorData replaces it when putAll copies the
        // map over.
        userParams.put("userId", AppUtils.getUserId());
        userParams.putAll(editorData);
        Map<String, String> authParams = ApiParams.buildAuthParams(userParams);
        // No mapper is applied, so the subscriber must check code and message itself.
        subscribe(api.linkmanUpdate(authParams), subscriber);
    }
}
