/*
 * Opens the visit report detail screen when a follow-up row is clicked and passes the item's id as
 * the REPORT_ID extra. The intent is built from the presenter's activity and started by the
 * adapter's fragment.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.FollowUpBean;
import com.calvilor.foxsaasapp.ui.activity.VisitReportDetailActivity;
import com.calvilor.foxsaasapp.ui.fragment.FollowUpFragment;

public class FollowUpItemClickListener implements View.OnClickListener {
    public final FollowUpFragment.FollowUpAdapter owner;
    public final FollowUpBean bean;

    public FollowUpItemClickListener(FollowUpFragment.FollowUpAdapter followUpAdapter, FollowUpBean followUpBean) {
        this.owner = followUpAdapter;
        this.bean = followUpBean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(FollowUpFragment.mPresenter.getActivity(), VisitReportDetailActivity.class);
        intent.putExtra("REPORT_ID", this.bean.getId());
        this.owner.fragment.startActivity(intent);
    }
}
