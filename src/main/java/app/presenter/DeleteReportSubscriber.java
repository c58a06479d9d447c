/*
 * Handles the answer to a delete-report request. The server message is always toasted. The view is
 * told that the report was deleted only if it is not finishing and the code is "200".
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import app.util.AppUtils;
import app.network.rx.DialogSubscriber;
import com.calvilor.foxsaasapp.model.BaseBean;

/**
 * 删除报告的观察者
 */

public class DeleteReportSubscriber extends DialogSubscriber {

    public final VisitReportPresenter presenter;

    public DeleteReportSubscriber(VisitReportPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        BaseBean baseBean = (BaseBean) object;
        AppUtils.showToast(baseBean.message);
        // The finishing check comes before the code check here, the reverse of
        // AddTeamMemberSubscriber. Either way, no callback reaches a closing screen.
        if (presenter.view.isFinishing()) return;
        if (TextUtils.equals("200", baseBean.code)) {
            presenter.view.deleteSuccess();
        }
    }
}
