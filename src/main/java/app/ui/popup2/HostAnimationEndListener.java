/*
 * Animator listener that, once an animation ends, hides the content of the given
 * PopupContentHolder through its static hideContent helper.
 */
package app.ui.popup2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class HostAnimationEndListener extends AnimatorListenerAdapter {
    public final PopupContentHolder host;

    public HostAnimationEndListener(PopupContentHolder host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        PopupContentHolder.hideContent(host);
    }
}
