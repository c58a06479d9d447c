/*
 * Handles the reply to EditLinkmanPresenter.addLinkman. The server message is shown as a toast
 * every time. Only when the code is "200" is the returned contact handed to the editing activity.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import app.util.AppUtils;
import com.calvilor.foxsaasapp.model.AddLinkmanBean;
import com.calvilor.foxsaasapp.model.BaseBean;
import app.network.rx.DialogSubscriber;

public class AddLinkmanSubscriber extends DialogSubscriber<BaseBean> {
    public final EditLinkmanPresenter presenter;

    public AddLinkmanSubscriber(EditLinkmanPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean bean) {
        AppUtils.showToast(bean.message);
        if (TextUtils.equals("200", bean.code)) {
            if (!presenter.activity.isFinishing()) {
                // The cast assumes that bean.data holds an AddLinkmanBean whenever the code is
                // "200".
                presenter.activity.editCompany((AddLinkmanBean) bean.data);
            }
        }
    }
}
