/*
 * Handles the answer to an add-member request: the server message is toasted whatever the code,
 * and only a code of "200" tells the still-open activity that the save succeeded.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import app.util.AppUtils;
import app.network.rx.DialogSubscriber;
import com.calvilor.foxsaasapp.model.BaseBean;

/**
 * 新增员工
 */

public class AddTeamMemberSubscriber extends DialogSubscriber {

    public final AddTeamMemberPresenter presenter;

    public AddTeamMemberSubscriber(AddTeamMemberPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        BaseBean baseBean = (BaseBean) object;
        AppUtils.showToast(baseBean.message);
        if (TextUtils.equals(baseBean.code, "200")) {
            // A closing activity gets no callback, so a late answer does not drive a screen that
            // is going away.
            if (presenter.activity.isFinishing()) return;
            presenter.activity.successful();
        }
    }
}
