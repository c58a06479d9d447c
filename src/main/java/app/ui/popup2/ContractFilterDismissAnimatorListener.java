package app.ui.popup2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Forwards the end of the contract filter's slide-out to the wrapped listener, then detaches itself.
 */
public class ContractFilterDismissAnimatorListener extends AnimatorListenerAdapter {
    public final ContractFilterPopup popup;

    public final Animator.AnimatorListener listener;

    public ContractFilterDismissAnimatorListener(ContractFilterPopup popup, Animator.AnimatorListener listener) {
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onAnimationEnd(animation);
        // ViewPropertyAnimator keeps its listener for later animations on the view, so it is
        // cleared to stop it firing again.
        ContractFilterPopup.getPopupView(popup).animate().setListener(null);
    }
}
