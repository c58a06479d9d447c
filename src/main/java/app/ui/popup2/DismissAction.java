package app.ui.popup2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs when the contract filter's slide-out ends and closes the window for real.
 */
public class DismissAction extends AnimatorListenerAdapter {
    public final ContractFilterPopup popup;

    public DismissAction(ContractFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ContractFilterPopup.dismissWithoutAnimation(popup);
    }
}
