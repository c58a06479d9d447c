/*
 * Closes the add-customer flow of an AddCustomerPresenter once the server answers. The message is
 * always shown. Only code "200" finishes a live activity and posts "refreshMyCustomerList" on the
 * default EventBus so the customer list reloads; errors go to DialogSubscriber.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 完成自定义客户添加逻辑
 */
public class FinishCustomerSubscriber extends DialogSubscriber<BaseBean> {
    public final AddCustomerPresenter presenter;

    public FinishCustomerSubscriber(AddCustomerPresenter presenter,Activity context) {
        super(context,"");
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(BaseBean baseBean) {
        // Shown before the code is checked, so failure messages reach the user as well.
        AppUtils.showToast(baseBean.message);
        // code is compared as a string with TextUtils.equals, so a null code just counts as
        // failure and does not throw.
        if(TextUtils.equals(baseBean.code,"200")){
            if (!presenter.activity.isFinishing()){
                presenter.activity.finish();
                // Posted only after finish(), and only when the activity was still open.
                EventBus.getDefault().post("refreshMyCustomerList");
            }
        }
    }
}
