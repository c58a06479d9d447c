/*
 * Connects TaskScheduleFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches click listeners to the date label,
 * the calendar icon and the add button. It keeps those three views so unbind can detach their
 * listeners. unbind clears the fragment's fields and the listeners, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.TaskScheduleClickListener;
import app.ui.listener2.TaskScheduleCalendarClickListener;
import app.ui.listener2.TaskScheduleBackListener;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.calvilor.foxsaasapp.R;

public class TaskScheduleFragment_ViewBinding implements Unbinder {
    public TaskScheduleFragment target;

    public View tvDateView;
    public View ivCalendarView;
    public View fabAddBtnView;

    @UiThread
    public TaskScheduleFragment_ViewBinding(final TaskScheduleFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails with an error that quotes this field-and-method description when
        // the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onClick'");
        target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
        tvDateView = view;
        // Each listener here is built with both this binding and the fragment.
        view.setOnClickListener(new TaskScheduleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'mIvCalendar' and method 'onClick'");
        target.mIvCalendar = Utils.castView(view, R.id.iv_calendar, "field 'mIvCalendar'", ImageView.class);
        ivCalendarView = view;
        view.setOnClickListener(new TaskScheduleCalendarClickListener(this, target));
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
        view = Utils.findRequiredView(source, R.id.fab_add_btn, "field 'mFabAddBtn' and method 'onClick'");
        target.mFabAddBtn = Utils.castView(view, R.id.fab_add_btn, "field 'mFabAddBtn'", FloatingActionButton.class);
        fabAddBtnView = view;
        view.setOnClickListener(new TaskScheduleBackListener(this, target));
        // mEmptyView is bound as a plain View, with no cast to a subtype.
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying target to a local lets the field be nulled first, which is what makes a repeated
        // unbind throw.
        TaskScheduleFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvDate = null;
        target.mIvCalendar = null;
        target.mCalendarView = null;
        target.mRecyclerView = null;
        target.mCalendarLayout = null;
        target.mFabAddBtn = null;
        target.mEmptyView = null;

        // Listeners are removed through the saved views, because the fragment's own fields were
        // just set to null.
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        ivCalendarView.setOnClickListener(null);
        ivCalendarView = null;
        fabAddBtnView.setOnClickListener(null);
        fabAddBtnView = null;
    }
}
