/*
 * Finishes setting an intent tag on a potential customer. For any intent level other than "4" and
 * "5", it picks a label for levels "1" to "3" and builds a toast from the response status. It also
 * saves the VIP status, writes the memo value onto the list item, closes the tag window, and posts
 * RefreshContactList on the EventBus. On error the base class handles the throwable and the tag
 * window is closed.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import app.util.AppUtils;
import app.network.rx.DialogSubscriber;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.PotentialClientListBean;
import com.calvilor.foxsaasapp.model.RefreshContactList;
import com.calvilor.foxsaasapp.model.SetCustomerTagBean;
import org.greenrobot.eventbus.EventBus;

/**
 * 设置潜在客户标签的观察者
 */

public class TagPotentialCustomerSubscriber extends DialogSubscriber {

    public final CustomerListPresenter presenter;
    public final String intentLevel;
    public final PotentialClientListBean.PageInfoBean.ListBean client;
    public final String memoInfo;
    public final String tagWindowKey;

    public TagPotentialCustomerSubscriber(CustomerListPresenter presenter, Activity activity, String intentLevel, PotentialClientListBean.PageInfoBean.ListBean listBean, String memoInfo, String tagWindowKey) {
        super(activity, "");
        this.presenter=presenter;
        this.intentLevel = intentLevel;
        this.client = listBean;
        this.memoInfo = memoInfo;
        this.tagWindowKey = tagWindowKey;
    }

    @Override
    public void onNext(Object object) {
        // Here the stream's value is itself the SetCustomerTagBean, whereas
        // HistoryContactTagSubscriber unwraps it from BaseBean.data.
        SetCustomerTagBean setCustomerTagBean = (SetCustomerTagBean) object;
        // For "4" or "5" nothing below runs, so the tag window stays open and no refresh event is
        // posted.
        if (!TextUtils.equals(this.intentLevel, "4") && !TextUtils.equals(this.intentLevel, "5")) {
            String s = "";
            // intentLevel must not be null: TextUtils.equals lets null through the check above,
            // but a switch on a null String throws NullPointerException. A level such as "6"
            // leaves s empty, so "xxx" is replaced with nothing.
            switch (this.intentLevel) {
                case "1": {
                    s = MyApplication.mContext.getString(R.string.client_popup_hasIntent);
                    break;
                }
                case "2": {
                    s = MyApplication.mContext.getString(R.string.client_popup_noIntent);
                    break;
                }
                case "3": {
                    s = MyApplication.mContext.getString(R.string.client_popup_followUp);
                    break;
                }
            }
            // Any literal xxx in these templates is replaced below with the level label. The
            // success text serves CREATE and MODIFY, and the error text serves REPEAT.
            String toastStrModify = MyApplication.mContext.getString(R.string.client_popup_setTag_success);
            String toastStrCreate = MyApplication.mContext.getString(R.string.client_popup_setTag_error);
            // getStatus must not be null. Any status other than CREATE, REPEAT or MODIFY shows no
            // toast, but the steps after the switch still run.
            switch (setCustomerTagBean.getStatus()) {
                case "CREATE": {
                    // With level "1", for example, the hasIntent label takes the place of xxx.
                    toastStrModify = toastStrModify.replace("xxx", s);
                    if (!this.presenter.activity.isFinishing()) {
                        // Posted through runOnUiThread so the toast runs on the main thread.
                        // CREATE uses ShowToastRunnable while MODIFY uses ToastSuccessRunnable,
                        // both with the same text.
                        this.presenter.activity.runOnUiThread(new ShowToastRunnable(this, toastStrModify));
                    }
                    break;
                }
                case "REPEAT": {
                    // REPEAT wraps the label in double quotes, so xxx becomes the label inside
                    // quotation marks.
                    toastStrCreate = toastStrCreate.replace("xxx", "\"" + s + "\"");
                    if (!this.presenter.activity.isFinishing()) {
                        this.presenter.activity.runOnUiThread(new ToastErrorRunnable(this, toastStrCreate));
                    }
                    break;
                }
                case "MODIFY": {
                    toastStrModify = toastStrModify.replace("xxx", s);
                    if (!this.presenter.activity.isFinishing()) {
                        this.presenter.activity.runOnUiThread(new ToastSuccessRunnable(this, toastStrModify));
                    }
                    break;
                }
            }
            AppUtils.saveVipStatus(MyApplication.mContext, setCustomerTagBean.getVipStatus());
            // memoInfo must parse as a decimal integer, so "2" becomes 2; otherwise
            // Integer.valueOf throws NumberFormatException and the window is not closed.
            this.client.setMemoInfo(Integer.valueOf(this.memoInfo));
            this.presenter.view.closeTagWindow(this.tagWindowKey);
            EventBus.getDefault().post(new RefreshContactList());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.presenter.view.closeTagWindow(this.tagWindowKey);
    }
}
