/*
 * Wraps another animator listener for the follow-up filter popup. At animation end it first
 * forwards the event, then clears the listener on the content view's animator.
 */
package app.ui.dialog2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class PanelAnimatorListener extends AnimatorListenerAdapter {
    
    public final FollowupFilterPopup panel;
    public final Animator.AnimatorListener listener;
    
    public PanelAnimatorListener(FollowupFilterPopup panel, Animator.AnimatorListener listener) {
        this.panel = panel;
        this.listener = listener;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onAnimationEnd(animation);
        // A ViewPropertyAnimator keeps its listener across animations, so clearing it stops later
        // animations on this view from calling the wrapped listener again.
        FollowupFilterPopup.getContentView(panel).animate().setListener(null);
    }
    
}
