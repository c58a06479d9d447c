/*
 * Forwards a tap to AddEditTaskScheduleFragment.onClick after the DebouncingOnClickListener base
 * has filtered rapid repeats; the fragment's handler chooses the action.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.AddEditTaskScheduleFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditTaskScheduleFragment_ViewBinding;

public class AddEditTaskScheduleCustomerNameClickListener extends DebouncingOnClickListener {
    public final AddEditTaskScheduleFragment fragment;

    public AddEditTaskScheduleCustomerNameClickListener(AddEditTaskScheduleFragment_ViewBinding target, AddEditTaskScheduleFragment fragment2) {
        this.fragment = fragment2;
    }

    /**
     * The base invokes this for each tap it accepts, and the view goes to the fragment as received
     * so its handler can tell views apart.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View p0) {
        this.fragment.onClick(p0);
    }
}
