/*
 * Handles the reply to saving a card as a contact. For code "200", it passes the reply's data to
 * the presenter's activity as an AddLinkmanBean.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import app.util.AppUtils;
import com.calvilor.foxsaasapp.model.AddLinkmanBean;
import com.calvilor.foxsaasapp.model.BaseBean;
import app.network.rx.DialogSubscriber;

/**
 * 名片保存为联系人的观察者
 */
public class IdentificationAddSubscriber extends DialogSubscriber<BaseBean> {
    public final IdentificationPresenter presenter;

    public IdentificationAddSubscriber(IdentificationPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean bean) {
        // The server message is shown for every reply, success or not.
        AppUtils.showToast(bean.message);
        if (TextUtils.equals("200", bean.code)) {
            if (!presenter.activity.isFinishing()) {
                // data is cast, so a "200" reply must carry an AddLinkmanBean.
                presenter.activity.addSuccess((AddLinkmanBean) bean.data);
            }
        }
    }
}
