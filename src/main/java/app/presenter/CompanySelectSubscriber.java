/*
 * Takes the team selection result for a MeFragment, casts it to CompanySelectBean and passes it to
 * fragment.setTeamList.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.CompanySelectBean;
import com.calvilor.foxsaasapp.ui.fragment.MeFragment;

import rx.Subscriber;

public class CompanySelectSubscriber extends Subscriber {
    public final MeFragment fragment;

    public CompanySelectSubscriber(MePresenter presenter, MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object obj) {
        // The raw Subscriber accepts any Object, so an item of another type throws
        // ClassCastException here.
        CompanySelectBean bean = (CompanySelectBean) obj;
        fragment.setTeamList(bean);
    }
}
