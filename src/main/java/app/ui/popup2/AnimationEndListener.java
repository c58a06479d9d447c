/*
 * Animator listener that, once an animation ends, asks the after-sales filter popup to dismiss at
 * once through its static dismissImmediately helper.
 */
package app.ui.popup2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationEndListener extends AnimatorListenerAdapter {
    public final AfterSalesFilterPopup host;

    public AnimationEndListener(AfterSalesFilterPopup host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AfterSalesFilterPopup.dismissImmediately(host);
    }
}
