/*
 * Reacts to a set-tag response for a customer. For tag types other than "4" and "5" it builds a
 * localized message from string resources and posts it as a toast on the UI thread through one of
 * three runnables chosen by the returned status. It then updates the stored VIP status and posts
 * events for the contact list and the customer detail. The CustomerDetailPresenter's activity is
 * used only for the finishing check and runOnUiThread.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.CustomerDetailBean;
import com.calvilor.foxsaasapp.model.RefreshContactList;
import com.calvilor.foxsaasapp.model.SetCustomerTagBean;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

public class SetCustomerTagResultObserver extends DialogSubscriber<SetCustomerTagBean> {

    public final CustomerDetailBean customerDetail;
    public final CustomerDetailPresenter presenter;
    public final String tagType;

    public SetCustomerTagResultObserver(CustomerDetailPresenter presenter, Activity activity, String tag, CustomerDetailBean customerDetail) {
        super(activity, "");
        this.presenter = presenter;
        this.tagType = tag;
        this.customerDetail = customerDetail;
    }

    @Override
    public void onNext(SetCustomerTagBean obj) {
        String tips = "";
        //有意向，跟进中，暂无意向
        if (!TextUtils.equals(tagType, "4") && !TextUtils.equals(tagType, "5")) {
            String name = "";
            // A String switch needs a non-null tagType; unlisted values leave name empty.
            switch (tagType) {
                case "1":
                    name = MyApplication.mContext.getString(R.string.client_popup_hasIntent);
                    break;
                case "2":
                    name = MyApplication.mContext.getString(R.string.client_popup_noIntent);
                    break;
                case "3":
                    name = MyApplication.mContext.getString(R.string.client_popup_followUp);
                    break;
            }
            String operationSuccess = MyApplication.mContext.getString(R.string.client_popup_setTag_success);
            String operationRepeat = MyApplication.mContext.getString(R.string.client_popup_setTag_error);
            switch (obj.getStatus()) {
                case "CREATE":
                    // String.replace swaps every "xxx" in the resource text; for example, tag "3"
                    // puts the followUp label in place of each one.
                    tips = operationSuccess.replace("xxx", name);
                    if (!presenter.activity.isFinishing()) {
                        presenter.activity.runOnUiThread(new CustomerDetailCreateTagToastRunnable(this, tips));
                    }
                    break;
                case "MODIFY":
                    tips = operationSuccess.replace("xxx", name);
                    if (!presenter.activity.isFinishing()) {
                        presenter.activity.runOnUiThread(new CustomerDetailModifyTagToastRunnable(this, tips));
                    }
                    break;
                case "REPEAT":
                    // REPEAT wraps the name in double quotes before substituting it into the error
                    // text.
                    tips = operationRepeat.replace("xxx", "\"" + name + "\"");
                    if (!presenter.activity.isFinishing()) {
                        presenter.activity.runOnUiThread(new CustomerDetailRepeatTagToastRunnable(this, tips));
                    }
                    break;
            }

            // These run for every listed status and also for any other status, which shows no
            // toast; the detail posted is the object passed to the constructor.
            AppUtils.updateVipStatus(MyApplication.mContext, obj.getVipStatus());
            EventBus.getDefault().post(new RefreshContactList());
            EventBus.getDefault().post(customerDetail);
        }
    }
}
