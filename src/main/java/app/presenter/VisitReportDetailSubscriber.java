/*
 * Shows the details of a visit report on the report view once they arrive, unless the view is
 * already finishing.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.VisitReportDetailBean;

import rx.Subscriber;

/**
 * 拜访报告详情观察者
 */

public class VisitReportDetailSubscriber extends Subscriber {

    public final VisitReportPresenter presenter;

    public VisitReportDetailSubscriber(VisitReportPresenter presenter) {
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
        VisitReportDetailBean visitReportDetailBean = (VisitReportDetailBean) object;
        // Checked after the cast, so a value of the wrong type throws even when the view is
        // closing.
        if (presenter.view.isFinishing()) return;
        presenter.view.setReportInfoData(visitReportDetailBean);
    }
}
