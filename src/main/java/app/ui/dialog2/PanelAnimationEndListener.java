/*
 * Calls the follow-up filter popup's dismissSuper once an animation finishes, so that step waits
 * until the animation has run.
 */
package app.ui.dialog2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class PanelAnimationEndListener extends AnimatorListenerAdapter {
    
    public final FollowupFilterPopup panel;
    
    public PanelAnimationEndListener(FollowupFilterPopup panel) {
        this.panel = panel;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        FollowupFilterPopup.dismissSuper(panel);
    }
    
}
