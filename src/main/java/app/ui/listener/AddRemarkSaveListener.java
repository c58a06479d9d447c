/*
 * Debounced click handler that calls the remark activity's save() for each click
 * DebouncingOnClickListener lets through. The clicked view is ignored, so one listener serves one
 * save action.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity;
import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AddRemarkSaveListener extends DebouncingOnClickListener {
    public final AddRemarkActivity activity;

    public AddRemarkSaveListener(AddRemarkActivity_ViewBinding unused, AddRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.save();
    }
}
