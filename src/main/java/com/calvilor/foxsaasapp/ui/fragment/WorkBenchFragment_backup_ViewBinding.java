/*
 * Connects a WorkBenchFragment_backup to views in its inflated layout and undoes that link later.
 * The constructor stores three count TextViews in the fragment. It finds nine more views, keeps
 * each one in a field here, and gives each a listener object built from this binding and the
 * fragment. unbind clears the fragment fields, detaches every listener and nulls each view field,
 * and can run only once for each construction.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.WorkBenchBackupClickListener;
import app.ui.listener2.WorkBenchBackupAddContactsClickListener;
import app.ui.listener2.WorkBenchBackupScanCardClickListener;
import app.ui.listener2.WorkBenchBackupCollectionResourcesClickListener;
import app.ui.listener2.WorkBenchBackupDailyClickListener;
import app.ui.listener2.WorkBenchBackupWeeklyClickListener;
import app.ui.listener2.WorkBenchBackupClickListenerB;
import app.ui.listener2.WorkBenchBackupClickListenerC;
import app.ui.listener2.WorkBenchBackupClickListenerD;

import com.calvilor.foxsaasapp.R;

/**
 * Description:   工作台
 */
public class WorkBenchFragment_backup_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on that.
   */
  public WorkBenchFragment_backup target;

  /**
   * Each of the nine clickable views is held so unbind can detach its listener.
   */
  public View contactsView;

  public View addContactsView;

  public View scanningCardView;

  public View collectionResourcesView;

  public View dailyView;

  public View monthlyView;

  public View visitReportView;

  public View weeklyView;

  public View viewAllReportsView;

  /**
   * Runs on the UI thread with source as the fragment's root view; every lookup below throws if
   * its id is missing from that layout.
   */
  @UiThread
  public WorkBenchFragment_backup_ViewBinding(final WorkBenchFragment_backup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to TextView in one step, throwing
    // IllegalStateException when it is missing or of another type.
    target.mTvYesterdayContact = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_contact, "field 'mTvYesterdayContact'", TextView.class);
    target.mTvYesterdayCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_collect_num, "field 'mTvYesterdayCollectNum'", TextView.class);
    target.mTvYesterdayUpdateNum = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_update_num, "field 'mTvYesterdayUpdateNum'", TextView.class);
    // Clickable views are stored here and not on the fragment, which only receives the three count
    // fields.
    view = Utils.findRequiredView(source, R.id.ll_contacts, "method 'onClick'");
    contactsView = view;
    view.setOnClickListener(new WorkBenchBackupClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_add_contacts, "method 'onClick'");
    addContactsView = view;
    view.setOnClickListener(new WorkBenchBackupAddContactsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_scanning_card, "method 'onClick'");
    scanningCardView = view;
    view.setOnClickListener(new WorkBenchBackupScanCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_collection_resources, "method 'onClick'");
    collectionResourcesView = view;
    view.setOnClickListener(new WorkBenchBackupCollectionResourcesClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_daily, "method 'onClick'");
    dailyView = view;
    view.setOnClickListener(new WorkBenchBackupDailyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_weekly, "method 'onClick'");
    weeklyView = view;
    view.setOnClickListener(new WorkBenchBackupWeeklyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_monthly, "method 'onClick'");
    monthlyView = view;
    // Monthly, visit-report and view-all entries each get their own listener instance, like the
    // entries before them.
    view.setOnClickListener(new WorkBenchBackupClickListenerB(this, target));
    view = Utils.findRequiredView(source, R.id.ll_visit_report, "method 'onClick'");
    visitReportView = view;
    view.setOnClickListener(new WorkBenchBackupClickListenerC(this, target));
    view = Utils.findRequiredView(source, R.id.efficient_report_view_all, "method 'onClick'");
    viewAllReportsView = view;
    view.setOnClickListener(new WorkBenchBackupClickListenerD(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkBenchFragment_backup target = this.target;
    // Stops a second call, which would otherwise fail on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails at the guard.
    this.target = null;

    // The fragment's count fields become null, so showData must not run after unbind.
    target.mTvYesterdayContact = null;
    target.mTvYesterdayCollectNum = null;
    target.mTvYesterdayUpdateNum = null;

    // Detaching each listener drops its references to this binding and the fragment before the
    // view field is cleared.
    contactsView.setOnClickListener(null);
    contactsView = null;
    addContactsView.setOnClickListener(null);
    addContactsView = null;
    scanningCardView.setOnClickListener(null);
    scanningCardView = null;
    collectionResourcesView.setOnClickListener(null);
    collectionResourcesView = null;
    dailyView.setOnClickListener(null);
    dailyView = null;
    weeklyView.setOnClickListener(null);
    weeklyView = null;
    monthlyView.setOnClickListener(null);
    monthlyView = null;
    visitReportView.setOnClickListener(null);
    visitReportView = null;
    viewAllReportsView.setOnClickListener(null);
    viewAllReportsView = null;
  }
}
