/*
 * Shows a loaded contact's details on the detail activity, or a short fixed failure toast if the
 * request errors. Both paths do nothing once the activity is finishing.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.LinkmanDetailBean;

import android.widget.Toast;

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
        if (presenter.activity.isFinishing()) return;
        // Uses the activity as the toast's Context directly, unlike the AppUtils.showToast calls
        // in the other subscribers.
        Toast.makeText(presenter.activity, "联系人详情加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(Object object) {
        LinkmanDetailBean linkmanDetailBean = (LinkmanDetailBean) object;
        // A closing activity receives no data.
        if (presenter.activity.isFinishing()) return;
        presenter.activity.setInformationData(linkmanDetailBean);
    }
}
