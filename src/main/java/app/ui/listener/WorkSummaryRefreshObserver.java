/*
 * Handles the server reply for a work summary action that keeps the detail screen open. The
 * message is always toasted. On code "200", while the activity is not finishing, it posts
 * refreshWorkSummary through EventBus and hides the operate container.
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.WorkSummaryDetailActivity;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

public class WorkSummaryRefreshObserver extends DialogSubscriber
{
    public final WorkSummaryDetailActivity.WorkSummaryPresenter holder;

    public WorkSummaryRefreshObserver(WorkSummaryDetailActivity.WorkSummaryPresenter presenter, Activity activity)
    {
        super(activity, "");
        holder = presenter;
    }

    @Override
    public void onNext(Object object)
    {
        BaseBean bean = (BaseBean) object;
        AppUtils.showToast(bean.message);
        if (TextUtils.equals(bean.code, "200") && !holder.activity.isFinishing())
        {
            // Broadcast the work summary refresh event
            EventBus.getDefault().post("refreshWorkSummary");
            // Unlike WorkSummaryFinishObserver, the activity stays open and registered; only the
            // operate container is hidden after success.
            holder.activity.mRlOperateContainer.setVisibility(View.GONE);
        }
    }
}
