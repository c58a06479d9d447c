/*
 * Debounced click handler that forwards each click DebouncingOnClickListener lets through to the
 * remark activity's onClick, which branches on the clicked view.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity;
import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AddRemarkClickListener extends DebouncingOnClickListener {
    public final AddRemarkActivity activity;

    public AddRemarkClickListener(AddRemarkActivity_ViewBinding unused, AddRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
