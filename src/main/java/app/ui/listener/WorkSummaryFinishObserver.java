/*
 * Handles the server reply for a work summary action. The message is always toasted. On code
 * "200", while the activity is not finishing, it unregisters the activity's context from EventBus,
 * posts the refreshWorkSummary string event and closes the detail screen.
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.WorkSummaryDetailActivity;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

public class WorkSummaryFinishObserver extends DialogSubscriber
{
    public final WorkSummaryDetailActivity.WorkSummaryPresenter holder;

    public WorkSummaryFinishObserver(WorkSummaryDetailActivity.WorkSummaryPresenter presenter, Activity activity)
    {
        super(activity, "");
        holder = presenter;
    }
    @Override
    public void onNext(Object object)
    {
        BaseBean bean = (BaseBean) object;
        AppUtils.showToast(bean.message);
        // The code is compared as text, so only the exact string "200" counts; a finishing
        // activity still gets the toast but no event.
        if (TextUtils.equals(bean.code, "200") && !holder.activity.isFinishing())
        {
            // Broadcast the work summary refresh event
            EventBus.getDefault().unregister(holder.activity.mContext);
            // Because of the unregister just before, mContext does not receive this same event.
            EventBus.getDefault().post("refreshWorkSummary");
            holder.activity.finish();
        }
    }
}
