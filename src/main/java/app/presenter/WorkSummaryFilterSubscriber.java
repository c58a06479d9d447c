/*
 * Caches a received WorkSummaryFilterBean as JSON under WORK_SUMMARY_FILTER_FILE and then passes
 * it to WorkSummaryFragment.updateFilter.
 */
package app.presenter;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.WorkSummaryFilterBean;
import com.calvilor.foxsaasapp.ui.fragment.WorkSummaryFragment;

import app.util.JsonFileUtils;
import rx.Subscriber;

public class WorkSummaryFilterSubscriber extends Subscriber {

    public final WorkSummaryFragment fragment;

    public WorkSummaryFilterSubscriber(FragmentListPresenter fragmentListPresenter, WorkSummaryFragment workSummaryFragment) {
        this.fragment = workSummaryFragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {

        WorkSummaryFilterBean bean = (WorkSummaryFilterBean) o;

        // The cache is written before the fragment is updated, and nothing checks whether the
        // screen is finishing. Completion and errors are ignored, so a failed request leaves both
        // unchanged.
        JsonFileUtils.saveJson(MyApplication.mContext, bean, "WORK_SUMMARY_FILTER_FILE");

        fragment.updateFilter(bean);
    }
}
