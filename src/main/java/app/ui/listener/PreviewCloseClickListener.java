/*
 * Click listener that finishes PreviewActivity on any click, whichever view was tapped, with no
 * debounce or state check.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.PreviewActivity;

public class PreviewCloseClickListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public PreviewCloseClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View focusView) {
        activity.finish();
    }
}
