/*
 * Writes the area list from a server reply to the JSON file cache under "Area", which
 * FilterPresenter.loadAreas reads back. A failed request writes nothing.
 */
package app.presenter;

import com.calvilor.foxsaasapp.app.MyApplication;

import app.util.JsonFileUtils;

import java.util.List;

import rx.Subscriber;

/**
 * 获取地区
 */
public class AreaCacheSubscriber extends Subscriber<List> {
    public AreaCacheSubscriber(CustomerListPresenter contactPresenter) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(List areas) {
        JsonFileUtils.saveJson(MyApplication.mContext, areas, "Area");
    }


}
