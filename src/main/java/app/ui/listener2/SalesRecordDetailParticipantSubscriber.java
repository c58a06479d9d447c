/*
 * Passes a loaded sales record detail to the detail fragment through the presenter that created
 * this subscriber.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.model.SalesRecordDetailBean;
import com.calvilor.foxsaasapp.ui.fragment.SalesRecordDetailFragment;

import rx.Subscriber;

public class SalesRecordDetailParticipantSubscriber extends Subscriber {
    public final SalesRecordDetailFragment.SalesRecordDetailPresenter owner;

    public SalesRecordDetailParticipantSubscriber(SalesRecordDetailFragment.SalesRecordDetailPresenter salesRecordDetailPresenter) {
        this.owner = salesRecordDetailPresenter;
    }

    @Override
    public void onNext(Object obj) {
        // The stream must emit a SalesRecordDetailBean; any other type throws ClassCastException
        // here.
        SalesRecordDetailBean bean = (SalesRecordDetailBean) obj;
        this.owner.fragment.setDetail(bean);
    }

    /**
     * Only onNext updates the screen; completion and errors leave the fragment as it was.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
    }
}
