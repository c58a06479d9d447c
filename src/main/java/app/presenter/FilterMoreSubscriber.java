/*
 * Writes a received FilterMoreBean to the same FilterMore cache entry that
 * FilterMoreCacheSubscriber uses, so whichever write runs last wins. Completion and errors do
 * nothing.
 */
package app.presenter;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FilterMoreBean;

import app.util.JsonFileUtils;
import rx.Subscriber;

public class FilterMoreSubscriber extends Subscriber {


    public FilterMoreSubscriber(CustomerListPresenter customerListPresenter) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {

        FilterMoreBean bean = (FilterMoreBean) o;
        JsonFileUtils.saveJson(MyApplication.mContext, bean, "FilterMore");
    }
}
