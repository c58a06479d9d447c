/*
 * Passes a loaded report detail bean to the host presenter's activity, skipping it when the
 * activity is finishing.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.ReportDetailBean;

import rx.Subscriber;

public class ReportDetailSubscriber extends Subscriber<ReportDetailBean> {

    public final ReportDetailPresenter host;

    public ReportDetailSubscriber(ReportDetailPresenter reportDetailPresenter) {
        this.host = reportDetailPresenter;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors are dropped without any message, so a failed load leaves the earlier report info in
     * place.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(ReportDetailBean reportDetailBean) {
        if (!host.activity.isFinishing()) {
            host.activity.setReportInfoData(reportDetailBean);
        }
    }
}
