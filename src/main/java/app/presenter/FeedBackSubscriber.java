/*
 * Stores each FeedBackBean it receives as JSON under the name "FEEDBACK" through JsonFileUtils,
 * using the application context. Nothing is shown on screen, and errors are ignored.
 */
package app.presenter;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FeedBackBean;

import app.util.JsonFileUtils;
import rx.Subscriber;

public class FeedBackSubscriber extends Subscriber<FeedBackBean> {
    public FeedBackSubscriber(FragmentListPresenter presenter) {
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(FeedBackBean feedBackBean) {
        JsonFileUtils.saveJson(MyApplication.mContext, feedBackBean, "FEEDBACK");
    }
}
