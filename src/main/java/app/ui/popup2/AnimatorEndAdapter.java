/*
 * Forwards an animation's end to the wrapped listener, then clears the listener on the animator of
 * the view that PopupContentHolder.getView returns for host.
 */
package app.ui.popup2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndAdapter extends AnimatorListenerAdapter {
    public final PopupContentHolder host;
    public final Animator.AnimatorListener listener;

    public AnimatorEndAdapter(PopupContentHolder host, Animator.AnimatorListener listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        listener.onAnimationEnd(animator);
        PopupContentHolder.getView(host).animate().setListener(null);
    }
}
