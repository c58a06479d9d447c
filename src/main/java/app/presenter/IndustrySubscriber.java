/*
 * Shows the industry list on AreaPresenter's menu view, then caches it under "Industries" for
 * FilterPresenter. onError has an empty body, so a failed load updates neither the view nor the
 * file.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.app.MyApplication;
import app.network.rx.DialogSubscriber;
import app.util.JsonFileUtils;

import java.util.List;

/**
 * 获取行业
 */
public class IndustrySubscriber extends DialogSubscriber<List> {
    public final AreaPresenter presenter;

    public IndustrySubscriber(AreaPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(List industries) {
        AreaPresenter.getMenuView(presenter).showIndustriesData(industries);
        JsonFileUtils.saveJson(MyApplication.mContext, industries, "Industries");
    }

    @Override
    public void onError(Throwable e) {
    }
}
