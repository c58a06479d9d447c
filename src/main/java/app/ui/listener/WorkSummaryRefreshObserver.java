package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.WorkSummaryDetailActivity;

import app.network.rx.DialogSubscriber;
import c.a.a.b.a_2;
import f.a.a.d_2;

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
        a_2.l(bean.message);
        // The server message is always shown. On code "200", unlike the finishing observer, the
        // screen stays open and only the operate container is hidden.
        if (TextUtils.equals(bean.code, "200") && !holder.activity.isFinishing())
        {
            // Broadcast the work summary refresh event
            d_2.a().a("refreshWorkSummary");
            holder.activity.mRlOperateContainer.setVisibility(View.GONE);
        }
    }
}
