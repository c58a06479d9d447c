/*
 * Removes one plan row from the add-reports screen when its delete control is clicked, dropping it
 * from the container, from the partner map keyed by the row's tag, and from the plan view list.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;

public class RemovePlanViewListener implements View.OnClickListener
{
    public final AddReportsActivity activity;
    public final View planView;
    public final TextView idView;

    public RemovePlanViewListener(AddReportsActivity activity, View planView, TextView idView)
    {
        super();
        this.activity = activity;
        this.planView = planView;
        this.idView = idView;
    }

    @Override
    public void onClick(View v)
    {
        activity.mPlanContainer.removeView(planView);
        // The plan view's tag must be non-null here, since its string form is the map key.
        activity.mPlanPartnerMap.remove(planView.getTag().toString());
        activity.mPlanViews.remove(planView);
        // A row whose id tag is null or empty is removed locally without adding anything to
        // mDelList.
        if (idView.getTag() != null)
        {
            String id = (String) idView.getTag();
            if (!id.isEmpty())
                activity.mDelList.add(id);
        }
    }
}
