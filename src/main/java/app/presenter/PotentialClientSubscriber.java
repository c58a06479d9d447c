/*
 * Passes a page of potential clients to the PotentialCustomersFragment given at construction,
 * forwarding loadMore as is. It runs on ActivitySubscriber and saves the VIP status first with the
 * presenter fragment's activity.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.PotentialClientListBean;
import com.calvilor.foxsaasapp.ui.fragment.PotentialCustomersFragment;

import app.network.rx.ActivitySubscriber;
import app.util.AppUtils;

public class PotentialClientSubscriber extends ActivitySubscriber<PotentialClientListBean> {
    public final PotentialCustomersFragment view;
    public final boolean loadMore;
    public final FragmentListPresenter presenter;

    public PotentialClientSubscriber(FragmentListPresenter presenter, Activity activity, PotentialCustomersFragment view, boolean loadMore) {
        super(activity);
        this.presenter = presenter;
        this.view = view;
        this.loadMore = loadMore;
    }

    @Override
    public void onNext(PotentialClientListBean potentialClientListBean) {
        // The status is saved before the fragment is updated, so it is stored even if
        // showPotentialClient later fails.
        AppUtils.saveVipStatus(presenter.fragment.getActivity(), potentialClientListBean.getVipStatus());
        view.showPotentialClient(potentialClientListBean, loadMore);
    }
}
