/*
 * Keeps the tabs, pager and title aligned on the linkman detail screen. A tab selection sets the
 * pager to that index and restyles the title; reselecting a tab does nothing.
 */
package app.ui.listener;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity;

public class LinkmanDetailPageListener implements OnTabSelectListener {
  public final LinkmanDetailActivity activity;

  public LinkmanDetailPageListener(LinkmanDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabSelect(int i) {
    this.activity.mViewpager.setCurrentItem(i);
    this.activity.changeTitleStyle(i);
  }

  @Override
  public void onTabReselect(int i) {
  }
}
