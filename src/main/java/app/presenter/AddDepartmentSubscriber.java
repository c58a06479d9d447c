/*
 * Handles the answer to an add-department request. The server message is always shown as a toast.
 * The activity's successful() runs only when the code is "200" and the activity is not finishing.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;

/**
 * 新增部门的Subscriber
 */

public class AddDepartmentSubscriber extends DialogSubscriber<BaseBean> {
    public final AddDepartmentPresenter presenter;

    public AddDepartmentSubscriber(AddDepartmentPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean baseBean) {
        AppUtils.showToast(baseBean.message);
        // TextUtils.equals compares by value and "200" is never null, so a missing code counts as
        // failure and only the toast remains.
        if (TextUtils.equals("200", baseBean.code) && !AddDepartmentPresenter.getView(presenter).isFinishing()) {
            AddDepartmentPresenter.getView(presenter).successful();
        }
    }
}
