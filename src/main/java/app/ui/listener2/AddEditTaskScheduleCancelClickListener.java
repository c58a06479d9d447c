/*
 * Passes a tap that Butter Knife's debouncing base accepts to AddEditTaskScheduleFragment.onClick,
 * where the fragment's handler acts on the view that was tapped.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.AddEditTaskScheduleFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditTaskScheduleFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AddEditTaskScheduleCancelClickListener extends DebouncingOnClickListener {
    public final AddEditTaskScheduleFragment fragment;

    public AddEditTaskScheduleCancelClickListener(AddEditTaskScheduleFragment_ViewBinding addEditTaskScheduleFragment_ViewBinding, AddEditTaskScheduleFragment addEditTaskScheduleFragment) {
        this.fragment = addEditTaskScheduleFragment;
    }

    /**
     * doClick is the debounced hook; rapid repeat taps are dropped by the base before reaching
     * here, so the fragment handles each accepted tap once.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
