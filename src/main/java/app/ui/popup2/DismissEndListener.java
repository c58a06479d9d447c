/*
 * When the slide-out animation ends, this closes the filter popup for real through its static
 * dismissAfterAnimation helper.
 */
package app.ui.popup2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DismissEndListener extends AnimatorListenerAdapter {
    public final SalesOpportunityFilterPopup popup;

    public DismissEndListener(SalesOpportunityFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SalesOpportunityFilterPopup.dismissAfterAnimation(popup);
    }
}
