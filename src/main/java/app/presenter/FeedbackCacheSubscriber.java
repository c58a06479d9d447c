/*
 * Saves the feedback types from a server reply to the JSON file cache under "FEEDBACK". Nothing is
 * shown to the user, and the file changes only when a reply arrives.
 */
package app.presenter;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FeedBackBean;

import app.util.JsonFileUtils;
import rx.Subscriber;

/**
 * 获取所有反馈类型存
 */
public class FeedbackCacheSubscriber extends Subscriber<FeedBackBean> {
    public FeedbackCacheSubscriber(CustomerListPresenter contactPresenter) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(FeedBackBean industries) {
        JsonFileUtils.saveJson(MyApplication.mContext, industries, "FEEDBACK");
    }
}
