package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.AddMyCustomerBean;

import app.network.rx.DialogSubscriber;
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
        // Unlike FinishCustomerSubscriber, the refresh is posted without checking the response
        // code or whether the activity is finishing.
        presenter.activity.success(s.getMessage());
        EventBus.getDefault().post("refreshMyCustomerList");
    }
}
