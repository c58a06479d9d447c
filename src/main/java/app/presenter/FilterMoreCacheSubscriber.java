/*
 * Stores a received FilterMoreBean in the JSON file cache under the name FilterMore. Completion
 * and errors are ignored, and the presenter argument is not kept.
 */
package app.presenter;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FilterMoreBean;

import app.util.JsonFileUtils;
import rx.Subscriber;

public class FilterMoreCacheSubscriber extends Subscriber {

    public FilterMoreCacheSubscriber(FragmentListPresenter fragmentListPresenter) {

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
