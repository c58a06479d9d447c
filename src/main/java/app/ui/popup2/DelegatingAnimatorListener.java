/*
 * Forwards an animation end to a wrapped listener, then detaches itself from the popup root view's
 * animator.
 */
package app.ui.popup2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DelegatingAnimatorListener extends AnimatorListenerAdapter {
    public final AfterSalesFilterPopup host;
    public final Animator.AnimatorListener delegate;

    public DelegatingAnimatorListener(AfterSalesFilterPopup host, Animator.AnimatorListener delegate) {
        this.host = host;
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        delegate.onAnimationEnd(animation);
        // Clearing the listener afterwards keeps later animations on the same root view from
        // calling the delegate again.
        AfterSalesFilterPopup.getRoot(host).animate().setListener(null);
    }
}
