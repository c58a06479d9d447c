/*
 * Every callback has an empty body and the constructor keeps no reference to the presenter, so a
 * completed, failed or emitted upload changes no state.
 */
package app.presenter;

import rx.Subscriber;

/**
 * 通话记录上传的观察者：上传在挂断后静默进行，结果和错误都不提示
 */
public class CallReportSubscriber extends Subscriber<String> {
    public CallReportSubscriber(CallReportPresenter presenter) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(String s) {
    }
}
