/*
 * Stores the filter options from the stream as JSON in the file named "FilterOption" through
 * JsonFileUtils. No view is updated here.
 */
package app.presenter;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FilterOptionsBean;

import app.util.JsonFileUtils;
import rx.Subscriber;

/**
 * 获取筛选选项的观察者
 */

public class FragmentListFilterOptionSubscriber extends Subscriber {

    /**
     * The presenter argument is not stored; the subscriber keeps no state.
     */
    public FragmentListFilterOptionSubscriber(FragmentListPresenter presenter) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object object) {
        FilterOptionsBean filterOptionsBean = (FilterOptionsBean) object;
        // MyApplication.mContext is used rather than an activity, so saving does not depend on any
        // screen still being open.
        JsonFileUtils.saveJson(MyApplication.mContext, filterOptionsBean, "FilterOption");
    }
}
