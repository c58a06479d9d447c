/*
 * An animator listener that closes the owning PotentialCustomerFilterPopup through
 * dismissAndNotify() only once the animation has ended.
 */
package app.ui.dialog2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DismissAnimatorListener extends AnimatorListenerAdapter {
    public final PotentialCustomerFilterPopup owner;

    public DismissAnimatorListener(PotentialCustomerFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.dismissAndNotify();
    }
}
