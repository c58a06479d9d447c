package app.ui.dialog2.delegate;

import android.view.View;

/**
 * What a screen gives its load-state layout: its empty layout (0 for none) and the handling of
 * the clickable state views.
 */
public abstract class ViewDelegate {

    /**
     * Called with the error view, so the screen can make it retry.
     */
    public abstract void onViewClick(View v);

    public abstract void onEmptyViewClick(View v);

    public abstract void onOtherViewClick(View v);

    public abstract int getEmptyLayout();
}
