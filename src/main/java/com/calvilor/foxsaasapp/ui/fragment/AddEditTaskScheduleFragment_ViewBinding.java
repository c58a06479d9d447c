/*
 * Connects the views of the add/edit task layout to an AddEditTaskScheduleFragment. The
 * constructor looks up eight views and assigns them to the fragment's fields. It also attaches
 * click listeners to the customer, date, time, cancel and release views, keeping those five here.
 * unbind() nulls the fragment's fields, detaches the five listeners and may run only once. The
 * fragment calls it from onDestroyView.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.AddEditTaskScheduleCustomerNameClickListener;
import app.ui.listener2.TaskScheduleTapListener;
import app.ui.listener2.TaskSchedulePressListener;
import app.ui.listener2.AddEditTaskScheduleCancelClickListener;
import app.ui.listener2.AddEditTaskScheduleReleaseClickListener;

import com.calvilor.foxsaasapp.R;

public class AddEditTaskScheduleFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled. It becomes null after unbind, so a second unbind call can be
     * detected.
     */
    public AddEditTaskScheduleFragment target;

    /**
     * These five fields hold the views that received click listeners, so unbind can detach them.
     * Cancel and release are held only here, not on the fragment.
     */
    public View customerNameView;
    public View deadlineDateView;
    public View deadlineTimeView;
    public View cancelView;
    public View releaseView;

    /**
     * Must run on the UI thread after inflation. Each lookup throws if its id is missing or has
     * the wrong type, and the quoted text names the field in the error. The three tappable text
     * views are stored both on the fragment and here.
     */
    @UiThread
    public AddEditTaskScheduleFragment_ViewBinding(final AddEditTaskScheduleFragment target,
                                                   View source) {
        this.target = target;

        target.mContentTopLine = Utils.findRequiredView(source, R.id.content_top_line, "field 'mContentTopLine'");
        target.mEtTaskName = Utils.findRequiredViewAsType(source, R.id.et_task_name, "field 'mEtTaskName'", EditText.class);
        target.mTvCustomerNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_related_customer_title, "field 'mTvCustomerNameTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName' and method 'onClick'");
        target.mTvCustomerName = Utils.castView(view, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
        customerNameView = view;
        view.setOnClickListener(new AddEditTaskScheduleCustomerNameClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_deadline_date, "field 'mTvDeadlineDate' and method 'onClick'");
        target.mTvDeadlineDate = Utils.castView(view, R.id.tv_deadline_date, "field 'mTvDeadlineDate'", TextView.class);
        deadlineDateView = view;
        view.setOnClickListener(new TaskScheduleTapListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_deadline_time, "field 'mTvDeadlineTime' and method 'onClick'");
        target.mTvDeadlineTime = Utils.castView(view, R.id.tv_deadline_time, "field 'mTvDeadlineTime'", TextView.class);
        deadlineTimeView = view;
        view.setOnClickListener(new TaskSchedulePressListener(this, target));
        // The two rows that the fragment hides when it edits a task with action "3".
        target.mRl_task_name = Utils.findRequiredViewAsType(source, R.id.rl_task_name, "field 'mRl_task_name'", RelativeLayout.class);
        target.mRl_task_related_customer = Utils.findRequiredViewAsType(source, R.id.rl_task_related_customer, "field 'mRl_task_related_customer'", RelativeLayout.class);
        // Looked up only to attach listeners; the fragment keeps no field for either view.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new AddEditTaskScheduleCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
        releaseView = view;
        view.setOnClickListener(new AddEditTaskScheduleReleaseClickListener(this, target));
    }

    /**
     * Nulls target first, so a repeated call throws instead of touching fields that are already
     * null. It then clears the fragment's eight fields and detaches every listener set in the
     * constructor.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddEditTaskScheduleFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContentTopLine = null;
        target.mEtTaskName = null;
        target.mTvCustomerNameTitle = null;
        target.mTvCustomerName = null;
        target.mTvDeadlineDate = null;
        target.mTvDeadlineTime = null;
        target.mRl_task_name = null;
        target.mRl_task_related_customer = null;

        customerNameView.setOnClickListener(null);
        customerNameView = null;
        deadlineDateView.setOnClickListener(null);
        deadlineDateView = null;
        deadlineTimeView.setOnClickListener(null);
        deadlineTimeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        releaseView.setOnClickListener(null);
        releaseView = null;
    }
}
