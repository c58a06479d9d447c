/*
 * Handles the reply to a contact update. The message is always toasted; on code "200" the
 * presenter's activity is closed through editCompany with no bean, unless it is already finishing.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import app.util.AppUtils;
import com.calvilor.foxsaasapp.model.BaseBean;
import app.network.rx.DialogSubscriber;

/**
 * 修改联系人的观察者
 */
public class UpdateLinkmanSubscriber extends DialogSubscriber<BaseBean> {
    /**
     * Only used to reach the activity whose editCompany call ends the edit flow.
     */
    public final EditLinkmanPresenter presenter;

    public UpdateLinkmanSubscriber(EditLinkmanPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean bean) {
        AppUtils.showToast(bean.message);
        // An update answers no AddLinkmanBean, so the screen closes without the "complete the
        // company" dialog.
        if (TextUtils.equals("200", bean.code)) {
            // A finishing activity is skipped so editCompany does not run on a screen that is
            // already closing.
            if (!presenter.activity.isFinishing()) {
                presenter.activity.editCompany(null);
            }
        }
    }
}
