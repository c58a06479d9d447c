/*
 * Opens FollowupRecordDetailActivity for the follow-up record bound to one list row; each row gets
 * its own listener carrying that row's bean.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.CustomerFollowupBean;
import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity;
import com.calvilor.foxsaasapp.ui.fragment.CustomerFollowUpFragment;

public class FollowupRecordClickListener implements View.OnClickListener {
  public final CustomerFollowupBean followupBean;
  public final CustomerFollowUpFragment.FollowUpAdapter owner;

  public FollowupRecordClickListener(CustomerFollowUpFragment.FollowUpAdapter owner, CustomerFollowupBean followupBean) {
    this.owner = owner;
    this.followupBean = followupBean;
  }

  @Override
  public void onClick(View view) {
    Intent intentRecord = new Intent(owner.fragment.mContext, FollowupRecordDetailActivity.class);
    // The record id travels under the key "communicationId"; the receiving activity has to read
    // that same key to find it.
    intentRecord.putExtra("communicationId", followupBean.getId());
    owner.fragment.startActivity(intentRecord);
  }
}
