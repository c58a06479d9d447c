/*
 * Handles the reply to a customer-info update. The server message is toasted for every reply, and
 * only code "200" tells the edit view to commit, provided that view is not finishing.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import app.util.AppUtils;
import com.calvilor.foxsaasapp.model.BaseBean;
import app.network.rx.DialogSubscriber;

/**
 * 修改客户信息的观察者
 */
public class UpdateCustomerObserver extends DialogSubscriber<BaseBean> {
    public final EditCompanyPresenter presenter;

    public UpdateCustomerObserver(EditCompanyPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean baseBean) {
        AppUtils.showToast(baseBean.message);
        // TextUtils.equals accepts a null code, which simply fails the check and leaves the screen
        // open.
        if (TextUtils.equals("200", baseBean.code)) {
            if (!presenter.view.isFinishing()) {
                presenter.view.commitSuccess();
            }
        }
    }
}
