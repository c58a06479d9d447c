/*
 * Adapts a ViewDelegate to an AppActivity by forwarding its click callbacks and its empty-layout
 * lookup to that activity; ordinary clicks and other-view clicks reach the same activity handler.
 */
package app.ui.base;

import android.view.View;

import app.ui.dialog2.delegate.ViewDelegate;

import com.calvilor.foxsaasapp.ui.base.AppActivity;

public class ActivityViewDelegate extends ViewDelegate {
    public final AppActivity activity;

    public ActivityViewDelegate(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.setViewClick(v);
    }

    @Override
    public void onEmptyViewClick(View v) {
        activity.setEmptyEventClick(v);
    }

    @Override
    public void onOtherViewClick(View v) {
        activity.setViewClick(v);
    }

    @Override
    public int getEmptyLayout() {
        int id = activity.getEmptyLayoutId();
        // The activity reports no empty layout as -1, which is turned into 0; for example -1
        // becomes 0, while any other id passes through unchanged.
        return id != -1 ? id : 0;
    }
}
