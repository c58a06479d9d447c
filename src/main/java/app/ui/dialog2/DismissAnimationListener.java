/*
 * Finishes the contact filter popup's animated dismissal: when the slide-out ends, it calls
 * finishDismiss so the window really closes.
 */
package app.ui.dialog2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DismissAnimationListener extends AnimatorListenerAdapter {
    public final ContactFilterPopup host;

    public DismissAnimationListener(ContactFilterPopup host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        host.finishDismiss();
    }
}
