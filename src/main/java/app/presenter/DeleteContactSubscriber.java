/*
 * Tells the contact detail screen that deletion went through whenever the stream emits, without
 * reading the emitted value.
 */
package app.presenter;

import rx.Subscriber;

/**
 * 删除联系人的观察者
 */

public class DeleteContactSubscriber extends Subscriber<Object> {
    public final LinkmanDetailPresenter presenter;

    public DeleteContactSubscriber(LinkmanDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object object) {
        // Skips the callback when the activity is closing.
        if (presenter.activity.isFinishing()) return;
        presenter.activity.deleteSuccess();
    }
}
