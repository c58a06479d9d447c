/*
 * Binds the views of ContactHasIntentFragment's layout into its fields and clears them again. The
 * constructor looks up each required view by id and casts it to the field's type. unbind must run
 * once afterwards; it nulls the fields so the fragment holds no views past their lifetime.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class ContactHasIntentFragment_ViewBinding implements Unbinder {
  public ContactHasIntentFragment target;

  @UiThread
  public ContactHasIntentFragment_ViewBinding(ContactHasIntentFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent or the view has
    // another type, so the layout and the field types must match.
    target.mContactRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_recyclerView, "field 'mContactRecyclerView'", XRecyclerView.class);
    target.mContactCalendarView = Utils.findRequiredViewAsType(source, R.id.contact_calendarView, "field 'mContactCalendarView'", MaterialCalendarView.class);
    target.mContactSwitchMode = Utils.findRequiredViewAsType(source, R.id.contact_switch_mode, "field 'mContactSwitchMode'", ImageView.class);
    target.mContactNoData = Utils.findRequiredViewAsType(source, R.id.contact_no_data, "field 'mContactNoData'", RelativeLayout.class);
    target.mContactCalendarContainer = Utils.findRequiredViewAsType(source, R.id.contact_calendar_container, "field 'mContactCalendarContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactHasIntentFragment target = this.target;
    // A second unbind call throws rather than silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactRecyclerView = null;
    target.mContactCalendarView = null;
    target.mContactSwitchMode = null;
    target.mContactNoData = null;
    target.mContactCalendarContainer = null;
  }
}
