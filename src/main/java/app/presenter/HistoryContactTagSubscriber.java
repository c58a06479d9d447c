/*
 * Finishes a tag change on a history contact. On success it toasts the server message. When the
 * response carries SetCustomerTagBean data, it also saves the VIP status and writes the new memo
 * value onto the list item held from the request. It then closes the tag window named by
 * tagWindowKey and posts RefreshContactList on the EventBus. On error the base class handles the
 * throwable first, and the tag window is closed as well.
 */
package app.presenter;

import android.app.Activity;

import app.util.AppUtils;
import app.network.rx.DialogSubscriber;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.HistoryContactBean;
import com.calvilor.foxsaasapp.model.RefreshContactList;
import com.calvilor.foxsaasapp.model.SetCustomerTagBean;
import org.greenrobot.eventbus.EventBus;

/**
 * 设置历史联系人标签的观察者
 */

public class HistoryContactTagSubscriber extends DialogSubscriber {

    public final CustomerListPresenter presenter;
    /**
     * The list item is updated in place, so a list that holds the same object shows the new memo
     * value.
     */
    public final HistoryContactBean.PageInfoBean.ListBean contact;
    public final String memoInfo;
    /**
     * Passed back to closeTagWindow so that the view closes the window matching this request.
     */
    public final String tagWindowKey;

    public HistoryContactTagSubscriber(CustomerListPresenter presenter, Activity activity, HistoryContactBean.PageInfoBean.ListBean listBean, String memoInfo, String tagWindowKey) {
        super(activity, "");
        this.presenter = presenter;
        this.contact = listBean;
        this.memoInfo = memoInfo;
        this.tagWindowKey = tagWindowKey;
    }

    @Override
    public void onNext(Object object) {
        BaseBean baseBean = (BaseBean) object;
        AppUtils.showToast(baseBean.message);
        // A null data field skips the VIP save and the memo update, but the window is still closed
        // and the refresh event is still posted.
        SetCustomerTagBean setCustomerTagBean = (SetCustomerTagBean) baseBean.data;
        if (setCustomerTagBean != null) {
            AppUtils.saveVipStatus(MyApplication.mContext, setCustomerTagBean.getVipStatus());
            // memoInfo must parse as a decimal integer, so "3" becomes 3; any other text makes
            // Integer.valueOf throw NumberFormatException before the window is closed.
            this.contact.setMemoInfo(Integer.valueOf(this.memoInfo));
        }
        this.presenter.view.closeTagWindow(this.tagWindowKey);
        EventBus.getDefault().post(new RefreshContactList());
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.presenter.view.closeTagWindow(this.tagWindowKey);
    }
}
