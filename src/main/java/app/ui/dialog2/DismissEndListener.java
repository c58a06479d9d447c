/*
 * When the customer filter popup's slide-out animation ends, this calls its static finishDismiss
 * so the window actually closes.
 */
package app.ui.dialog2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DismissEndListener extends AnimatorListenerAdapter {
    public final CustomerFilterPopup host;

    public DismissEndListener(CustomerFilterPopup host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        CustomerFilterPopup.finishDismiss(host);
    }
}
