/*
 * Opens the member picker for one next-step plan row, passing the partners already chosen for that
 * row so the picker can start with them.
 */
package app.main.client.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 动态添加的下一步计划：选择协作人。The row and its partner label are remembered on the activity,
 * where the ADD_PLAN_PARTNER_FOR_OTHER result is written back.
 */
public class PlanPartnerClickListener implements View.OnClickListener {
    public final AddReportsActivity activity;
    public final View planView;

    public PlanPartnerClickListener(AddReportsActivity addReportsActivity, View planView) {
        this.activity = addReportsActivity;
        this.planView = planView;
    }

    @Override
    public void onClick(View v) {
        // These are set before the picker starts, and a later click on another row overwrites
        // them.
        activity.mPlanView = planView;
        activity.mNext_Todo_Partner = (TextView) planView.findViewById(R.id.add_reports_next_todo_Partner);
        // The row's tag is the map key, so every row must carry a tag or this line throws. A row
        // with no entry in the map yields null, which is still sent as the extra.
        List<FindCompanyUserBean> users = activity.mPlanPartnerMap.get(planView.getTag().toString());
        Intent participant = new Intent(activity.mActivity, AddMemberActivity.class);
        participant.setAction(AddReportsActivity.ADD);
        participant.putExtra("SELECT_PARTICIPANT", (Serializable) users);
        // The request code ADD_PLAN_PARTNER_FOR_OTHER lets the activity tell this result apart
        // from its other pickers.
        activity.startActivityForResult(participant, AddReportsActivity.ADD_PLAN_PARTNER_FOR_OTHER);
    }
}
