package app.presenter;

import com.calvilor.foxsaasapp.model.LinkmanDetailBean;

import rx.Subscriber;

/**
 * 联系人详情观察者
 */

public class LinkmanDetailSubscriber extends Subscriber {

    public final LinkmanDetailPresenter presenter;

    public LinkmanDetailSubscriber(LinkmanDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Each item must be a LinkmanDetailBean. A result arriving while the activity finishes is
     * dropped.
     */
    @Override
    public void onNext(Object object) {
        LinkmanDetailBean linkmanDetailBean = (LinkmanDetailBean) object;
        if (presenter.activity.isFinishing()) return;
        presenter.activity.setInformationData(linkmanDetailBean);
    }
}
