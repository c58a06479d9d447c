/*
 * Writes the industry list from a server reply to the JSON file cache under "Industries", which
 * FilterPresenter.loadIndustries reads. Nothing is written on error.
 */
package app.presenter;

import com.calvilor.foxsaasapp.app.MyApplication;

import app.util.JsonFileUtils;

import java.util.List;

import rx.Subscriber;

/**
 * 获取行业
 */
public class IndustryCacheSubscriber extends Subscriber<List> {
    public IndustryCacheSubscriber(CustomerListPresenter contactPresenter) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(List industries) {
        JsonFileUtils.saveJson(MyApplication.mContext, industries, "Industries");
    }


}
