package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.AddMyCustomerBean;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 添加自定义客户
 */
public class AddCustomerSubscriber extends DialogSubscriber<AddMyCustomerBean> {
    public final AddCustomerPresenter presenter;

    public AddCustomerSubscriber(AddCustomerPresenter presenter, Activity context) {
        super(context,"");
        this.presenter = presenter;
    }

    @Override
    public void onNext(AddMyCustomerBean s) {
        // As in FinishCustomerSubscriber, only code 200 closes the screen and refreshes the list;
        // any other code shows the server's message and keeps the form.
        if (s.getCode() != 200) {
            AppUtils.showToast(s.getMessage());
            return;
        }
        presenter.activity.success(s.getMessage());
        EventBus.getDefault().post("refreshMyCustomerList");
    }
}
