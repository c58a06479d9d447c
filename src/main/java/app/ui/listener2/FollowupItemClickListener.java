/*
 * Opens the follow-up record detail screen for the tapped row, sending the row's id under the
 * extra key "communicationId".
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.FollowupListBean;
import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity;
import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordFragment;

public class FollowupItemClickListener implements View.OnClickListener {
  public final FollowupRecordFragment.FollowupListAdapter holder;
  public final FollowupListBean.ListBean item;

  public FollowupItemClickListener(FollowupRecordFragment.FollowupListAdapter holder, FollowupListBean.ListBean item) {
    this.holder = holder;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(holder.fragment.mContext, FollowupRecordDetailActivity.class);
    intent.putExtra("communicationId", item.getId());
    // startActivity is used without a request code, so nothing comes back to the fragment when the
    // detail screen closes.
    holder.fragment.startActivity(intent);
  }
}
