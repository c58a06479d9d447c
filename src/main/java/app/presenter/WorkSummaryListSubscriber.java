package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.WorkSummaryListBean;
import com.calvilor.foxsaasapp.ui.fragment.WorkSummaryFragment;

import app.network.rx.DialogSubscriber;

/**
 * Passes a work summary page to the fragment.
 */
public class WorkSummaryListSubscriber extends DialogSubscriber {

    public final WorkSummaryFragment fragment;
    public final boolean isRefresh;

    public WorkSummaryListSubscriber(FragmentListPresenter fragmentListPresenter, Activity activity, WorkSummaryFragment fragment, boolean isRefresh) {
        super(activity, "");
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onNext(Object o) {
        WorkSummaryListBean bean = (WorkSummaryListBean) o;
        // isRefresh is passed through unchanged. There is no finishing check before the fragment
        // is called.
        fragment.showListData(bean, isRefresh);
    }
}
