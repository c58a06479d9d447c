/*
 * Removes one phone row from the identification screen's phone container when that row's delete
 * button is tapped.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.IdentificationActivity;

/**
 * 点击删除电话行的按钮
 */
public class RemovePhoneRowClick implements View.OnClickListener {
    private final IdentificationActivity activity;
    /**
     * 所要移除的行控件
     */
    private final View view;

    public RemovePhoneRowClick(IdentificationActivity identificationActivity, View view) {
        this.activity = identificationActivity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Removes the stored row rather than the tapped view; removeView does nothing if the row
        // is no longer a child.
        activity.mLlAddPhone.removeView(view);
    }
}
