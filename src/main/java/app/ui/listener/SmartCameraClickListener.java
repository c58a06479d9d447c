/*
 * Sends clicks to SmartCameraActivity.onClick through ButterKnife's debouncing listener, so a
 * repeat click is ignored until the current one is handled; the view-binding argument is not
 * stored.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.SmartCameraActivity;
import com.calvilor.foxsaasapp.ui.activity.SmartCameraActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SmartCameraClickListener extends DebouncingOnClickListener
{
    public final SmartCameraActivity activity;


    public SmartCameraClickListener(SmartCameraActivity_ViewBinding binding, SmartCameraActivity smartCameraActivity)
    {
        super();
        activity = smartCameraActivity;
    }
    @Override
    public void doClick(View view)
    {
        activity.onClick(view);
    }
}
