/*
 * Shows a page of potential clients in the PotentialCustomersFragment passed in, with loadMore
 * forwarded unchanged. The VIP status is saved first, using the presenter fragment's activity as
 * the context.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.PotentialClientListBean;
import com.calvilor.foxsaasapp.ui.fragment.PotentialCustomersFragment;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;

public class PotentialClientShowSubscriber extends DialogSubscriber<PotentialClientListBean> {
    /**
     * This is kept apart from presenter.fragment: the list goes to this fragment, while the VIP
     * status uses the activity of the presenter's fragment.
     */
    public final PotentialCustomersFragment view;
    public final boolean loadMore;
    public final FragmentListPresenter presenter;

    public PotentialClientShowSubscriber(FragmentListPresenter presenter, Activity activity, PotentialCustomersFragment view, boolean loadMore) {
        super(activity, "");
        this.presenter = presenter;
        this.view = view;
        this.loadMore = loadMore;
    }

    @Override
    public void onNext(PotentialClientListBean potentialClientListBean) {
        AppUtils.saveVipStatus(presenter.fragment.getActivity(), potentialClientListBean.getVipStatus());
        view.showPotentialClient(potentialClientListBean, loadMore);
    }
}
