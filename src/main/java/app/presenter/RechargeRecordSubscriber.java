/*
 * Hands a page of recharge records and the flag chosen by the caller to the record screen, unless
 * that screen is finishing.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.RechargeRecordBean;

import rx.Subscriber;

public class RechargeRecordSubscriber extends Subscriber<RechargeRecordBean> {
    public final RechargeRecordPresenter presenter;
    /**
     * Passed back unchanged with each result, so the screen handles the page the way the caller
     * asked.
     */
    public final boolean flag;

    public RechargeRecordSubscriber(RechargeRecordPresenter presenter, boolean flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors are ignored, so a failed load leaves the screen as it was.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(RechargeRecordBean rechargeRecordBean) {
        if (!RechargeRecordPresenter.getActivity(presenter).isFinishing()) {
            RechargeRecordPresenter.getActivity(presenter).setRechargeRecord(rechargeRecordBean, flag);
        }
    }
}
