package common.main.app.ui.callback;

import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.AddWorkSummaryActivity;

import org.greenrobot.eventbus.EventBus;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;

/**
 * Handles the reply to saving the work summary as a draft. The message is always shown; on code
 * "200" the summary lists refresh and the screen closes.
 */
public class WorkSummaryDraftObserver extends DialogSubscriber {
    public final AddWorkSummaryActivity.WorkSummaryPresenter presenter;
    public final AddWorkSummaryActivity activity;

    public WorkSummaryDraftObserver(AddWorkSummaryActivity.WorkSummaryPresenter presenter, AddWorkSummaryActivity activity) {
        super(activity, "");
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onNext(Object value) {
        BaseBean baseBean = (BaseBean) value;
        AppUtils.showToast(baseBean.message);
        // An activity that is already finishing is skipped, so the refresh event is not posted
        // twice.
        if (TextUtils.equals(baseBean.code, "200") && !activity.isFinishing()) {
            EventBus.getDefault().post("refreshWorkSummary");
            activity.finish();
        }
    }
}
