/*
 * Casts the invite-link response from MePresenter.loadInviteUrl to InviteUrlBean and hands it to
 * MeFragment.setInviteUrl; an item of another type throws ClassCastException.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.InviteUrlBean;
import com.calvilor.foxsaasapp.ui.fragment.MeFragment;

import rx.Subscriber;

public class InviteUrlSubscriber extends Subscriber {
    public final MeFragment fragment;

    public InviteUrlSubscriber(MePresenter presenter, MeFragment fragment) {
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
        InviteUrlBean bean = (InviteUrlBean) obj;
        fragment.setInviteUrl(bean);
    }
}
