/*
 * Wraps another animator listener for the customer filter popup: the end event is forwarded first,
 * then the content view's animator listener is cleared.
 */
package app.ui.dialog2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ChainedEndListener extends AnimatorListenerAdapter {
    public final CustomerFilterPopup host;
    public final Animator.AnimatorListener listener;

    public ChainedEndListener(CustomerFilterPopup host, Animator.AnimatorListener listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        listener.onAnimationEnd(animator);
        // Clearing matters because the property animator keeps its listener, and a later animation
        // on this view would fire it again.
        host.contentView.animate().setListener(null);
    }
}
