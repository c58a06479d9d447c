/*
 * Relays a debounced click on the toolbar's left button to SelectDepartmentActivity.onClick.
 */
package common.mobile.app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.SelectDepartmentActivity;
import com.calvilor.foxsaasapp.ui.activity.SelectDepartmentActivity_ViewBinding;

/**
 * Forwards the click on R.id.white_toolbar_left to SelectDepartmentActivity.onClick, which tells
 * the views apart by id.
 */
public class DepartmentBackClickListener extends DebouncingOnClickListener {
    public final SelectDepartmentActivity activity;

    public DepartmentBackClickListener(SelectDepartmentActivity_ViewBinding binding, SelectDepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity tells the views apart by id, so the clicked view itself must be forwarded.
        activity.onClick(view);
    }
}
