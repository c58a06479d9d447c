package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;

/**
 * 提示返回信息并关闭需求页面
 */

public class FinishWhatNeedsSubscriber extends DialogSubscriber<BaseBean> {
    public final WhatNeedsPresenter presenter;

    public FinishWhatNeedsSubscriber(WhatNeedsPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean baseBean) {
        AppUtils.showToast(baseBean.message);
        // The message is shown first. The needs screen is closed only on code 200 and if it is
        // not already finishing, so a failed save keeps the input and finish is never repeated.
        if (TextUtils.equals(baseBean.code, "200") && !WhatNeedsPresenter.getView(presenter).isFinishing()) {
            WhatNeedsPresenter.getView(presenter).finish();
        }
    }
}
