/*
 * Caches a received FilterOptionsBean as JSON under the name FilterOption. The presenter argument
 * is not stored, and completion and errors are ignored.
 */
package app.presenter;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FilterOptionsBean;

import app.util.JsonFileUtils;
import rx.Subscriber;

public class FilterOptionSubscriber extends Subscriber {

    public FilterOptionSubscriber(CustomerListPresenter customerListPresenter) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        FilterOptionsBean bean = (FilterOptionsBean) o;

        JsonFileUtils.saveJson(MyApplication.mContext, bean, "FilterOption");
    }
}
