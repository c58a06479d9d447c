package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity;

import app.network.rx.DialogSubscriber;
import app.util.ToastUtil;

/**
 * Handles the reply to saving a contact's remark through the contact update. The message is always
 * shown; on code "200" the screen closes and the contact screen reloads when it resumes.
 */
public class LinkmanRemarkCallback extends DialogSubscriber<BaseBean<Object>> {
    public final AddRemarkActivity activity;

    public LinkmanRemarkCallback(AddRemarkActivity addRemarkActivity, Activity hostActivity) {
        super(hostActivity, "");
        this.activity = addRemarkActivity;
    }

    @Override
    public void onNext(BaseBean<Object> baseBean) {
        ToastUtil.showToast(baseBean.message, 0);
        if (TextUtils.equals("200", baseBean.code)) {
            activity.finish();
        }
    }
}
