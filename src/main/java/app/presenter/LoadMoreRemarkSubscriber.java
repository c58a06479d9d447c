/*
 * Passes each loaded page of remarks to the listener given at construction. The presenter argument
 * is accepted but not stored.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.LoadMoreRemarkBean;

import app.listener.RemarkLoadMoreListener;
import rx.Subscriber;

public class LoadMoreRemarkSubscriber extends Subscriber<LoadMoreRemarkBean> {
    public final RemarkLoadMoreListener callback;

    public LoadMoreRemarkSubscriber(CustomerDetailPresenter customerDetailPresenter
            , RemarkLoadMoreListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors are dropped, so a failed page never reaches the listener.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(LoadMoreRemarkBean loadMoreRemarkBean) {
        // Every page is passed to appendRemarks unchanged, so callback must be non-null.
        callback.appendRemarks(loadMoreRemarkBean);
    }
}
