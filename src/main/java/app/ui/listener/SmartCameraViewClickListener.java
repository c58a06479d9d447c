/*
 * Forwards debounced clicks on the smart-camera screen's bound views to the activity's onClick, so
 * every click decision is made there.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.SmartCameraActivity;
import com.calvilor.foxsaasapp.ui.activity.SmartCameraActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SmartCameraViewClickListener extends DebouncingOnClickListener {
    public final SmartCameraActivity activity;

    public SmartCameraViewClickListener(SmartCameraActivity_ViewBinding binding, SmartCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
