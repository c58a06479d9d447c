package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.SmartCameraActivity;
import com.calvilor.foxsaasapp.ui.activity.SmartCameraActivity_ViewBinding;

import b.a.b_2;

public class SmartCameraViewClickListener extends b_2 {
    public final SmartCameraActivity activity;

    public SmartCameraViewClickListener(SmartCameraActivity_ViewBinding binding, SmartCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
