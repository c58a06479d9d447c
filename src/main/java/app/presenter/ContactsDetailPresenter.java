package app.presenter;

import com.calvilor.foxsaasapp.model.CompanyDetailData;

import java.util.Map;

import app.util.ApiParams;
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
        Map<String, String> params = ApiParams.buildParams("customerId", customerId, "userId", userId);
        subscribe(api.getCompanyDetail(params).map(new BaseBeanDataMapper<CompanyDetailData>()), subscriber);
    }
}
