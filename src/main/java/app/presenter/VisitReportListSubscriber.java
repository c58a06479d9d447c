/*
 * Receives one visit-report page and passes it to the fragment, but only while the fragment is
 * still attached to its activity.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.VisitReportListBean;
import com.calvilor.foxsaasapp.ui.fragment.VisitListFragment;

import app.network.rx.ActivitySubscriber;

/**
 * Hands a page of visit reports to the list with the caller's refresh flag.
 */
public class VisitReportListSubscriber extends ActivitySubscriber<VisitReportListBean> {
    public final VisitListFragment fragment;
    /**
     * The flag is fixed for each request, so one subscriber serves a single page call.
     */
    public final boolean refresh;

    public VisitReportListSubscriber(VisitListPresenter presenter, VisitListFragment fragment, boolean refresh) {
        // The host activity is read once, at construction; getActivity() is null if the fragment
        // is not attached at that moment.
        super(fragment.getActivity());
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onNext(VisitReportListBean bean) {
        // A reply that lands after the fragment is detached is dropped, so setReport never touches
        // views that are gone.
        if (!fragment.isAdded()) return;
        fragment.setReport(bean, refresh);
    }
}
