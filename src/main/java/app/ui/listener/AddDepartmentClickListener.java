/*
 * Forwards debounced clicks from views bound through AddDepartmentActivity_ViewBinding to
 * AddDepartmentActivity.onClick, passing the tapped view so the activity can pick the action.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AddDepartmentActivity;
import com.calvilor.foxsaasapp.ui.activity.AddDepartmentActivity_ViewBinding;

public class AddDepartmentClickListener extends DebouncingOnClickListener {
    public final AddDepartmentActivity activity;

    public AddDepartmentClickListener(AddDepartmentActivity_ViewBinding binding, AddDepartmentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View focusView) {
        // ButterKnife's DebouncingOnClickListener calls doClick only for the first click until it
        // re-enables clicks on a runnable posted to the view, so fast double taps arrive once.
        activity.onClick(focusView);
    }
}
