/*
 * Switches the follow-up record detail between its fragments when a tab is chosen. It restyles the
 * title, shows the selected fragment and hides every other one in a single transaction, then
 * adjusts the operate bar.
 */
package app.ui.listener;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity;

public class FollowupTabPageListener implements OnTabSelectListener {
  public final FollowupRecordDetailActivity activity;
  public final FragmentManager manager;

  public FollowupTabPageListener(FollowupRecordDetailActivity activity, FragmentManager manager) {
    this.activity = activity;
    this.manager = manager;
  }

  @Override
  public void onTabSelect(int i) {
    this.activity.changeTitleStyle(i);
    //在转换时调用hide和show方法
    FragmentTransaction mFragmentTransaction = manager.beginTransaction();
    // Hiding instead of replacing keeps each fragment alive. i must be a valid index into
    // mFragments, or get throws.
    for (int j = 0; j < this.activity.mFragments.size(); j++) {
      if (j == i) {
        mFragmentTransaction.show((Fragment) this.activity.mFragments.get(i));
      } else {
        mFragmentTransaction.hide((Fragment) this.activity.mFragments.get(j));
      }
    }
    mFragmentTransaction.commit();
    // The operate bar changes only for drafts or unread records: there, tab 1 hides it and any
    // other tab shows it. Otherwise its visibility is left as it is.
    if (this.activity.mDetailBean.isIsDraft() || !this.activity.mDetailBean.getClickComm().isIsRead()) {
      this.activity.mRlOperateContainer.setVisibility(i == 1 ? View.GONE : View.VISIBLE);
    }
  }

  @Override
  public void onTabReselect(int i) {

  }
}
