/*
 * Click listener for the share action on the company detail screen. Each click reports a stats
 * operation and then opens a ShareDialog for the activity's current mBean.
 */
package app.ui.listener;

import android.view.View;

import app.util.StatsReporter;

import com.calvilor.foxsaasapp.share.ShareDialog;
import com.calvilor.foxsaasapp.ui.activity.CompanyDetailActivity;

public class CompanyShareClickListener implements View.OnClickListener {

  public final CompanyDetailActivity activity;

  public CompanyShareClickListener(CompanyDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    StatsReporter.reportOperation("clShare_CompanyDetail", null);
    // mBean is read at click time, so the share uses whatever company the activity holds at that
    // moment.
    new ShareDialog(activity.getAppActivity()).shareCompany(activity.mBean);
  }
}
