/*
 * Saves a business card as a contact. The user id is added to the card's fields, which then go to
 * the same add-contact API as EditLinkmanPresenter. IdentificationAddSubscriber handles the reply.
 */
package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.IdentificationActivity;

import java.util.Map;

import app.util.AppUtils;
import app.util.StringUtils;
import rx.Observable;

public class IdentificationPresenter extends BasePresenter {
    public IdentificationActivity activity;

    public IdentificationPresenter(IdentificationActivity view) {
        this.activity = view;
    }

    /**
     * 名片保存为联系人 (/appContacts/add)
     */
    public void addLinkman(Map<String, String> info) {
        Map<String, String> params = StringUtils.putParam("userId", AppUtils.getUserId(), info);
        Observable observable = apiService.linkmanAdd(params);
        addSubscription(observable, new IdentificationAddSubscriber(this, activity));
    }
}
