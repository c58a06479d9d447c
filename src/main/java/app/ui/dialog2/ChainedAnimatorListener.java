/*
 * Wraps another animator listener for a PotentialCustomerFilterPopup content-view animation and
 * forwards only the end event to it.
 */
package app.ui.dialog2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 动画结束时先回调 delegate，再移除根布局动画上的监听器
 */
public class ChainedAnimatorListener extends AnimatorListenerAdapter {

    public final Animator.AnimatorListener delegate;
    public final PotentialCustomerFilterPopup owner;

    public ChainedAnimatorListener(PotentialCustomerFilterPopup owner, Animator.AnimatorListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        delegate.onAnimationEnd(animation);
        // A ViewPropertyAnimator keeps its listener across animations, so clearing it stops this
        // wrapper from firing on the view's next animation.
        owner.contentView.animate().setListener(null);
    }
}
