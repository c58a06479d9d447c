/*
 * Handles the answer to an update-member request. The server message is toasted whatever the code,
 * and only a code of "200" tells the still-open activity that the save succeeded.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import app.util.AppUtils;
import app.network.rx.DialogSubscriber;
import com.calvilor.foxsaasapp.model.BaseBean;

/**
 * 编辑员工
 */

public class UpdateTeamMemberSubscriber extends DialogSubscriber {

    public final AddTeamMemberPresenter presenter;

    public UpdateTeamMemberSubscriber(AddTeamMemberPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        BaseBean baseBean = (BaseBean) object;
        AppUtils.showToast(baseBean.message);
        if (TextUtils.equals(baseBean.code, "200")) {
            // A finishing activity gets no success callback, so a late answer leaves a closing
            // screen alone.
            if (presenter.activity.isFinishing()) return;
            presenter.activity.successful();
        }
    }
}
