/*
 * Takes the follow-up filter options from a server reply and saves them under
 * "FOLLOWUP_FILTER_FILE". It then hands them to the fragment so it can update its filter.
 */
package app.presenter;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FollowupFilterBean;
import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordFragment;

import app.util.JsonFileUtils;
import rx.Subscriber;

public class FollowupFilterSubscriber extends Subscriber<FollowupFilterBean> {
    public final FollowupRecordFragment fragment;

    public FollowupFilterSubscriber(FragmentListPresenter customerPresenter, FollowupRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(FollowupFilterBean data) {
        // The file is saved before the fragment update, so it is written even if updateFilter
        // throws.
        JsonFileUtils.saveJson(MyApplication.mContext, data, "FOLLOWUP_FILTER_FILE");
        fragment.updateFilter(data);
    }
}
