/*
 * On every global layout pass, measures how far the visible window frame stops above the bottom of
 * the screen, such as when the soft keyboard is open. It puts that gap into the given view's
 * bottom padding so the view stays above the covered area, and sets the padding back to zero when
 * the gap closes.
 */
package app.ui.listener;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.calvilor.foxsaasapp.ui.activity.AddTeamMemberActivity;

public class KeyboardPaddingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View bottomView;
    private final View rootView;

    public KeyboardPaddingLayoutListener(AddTeamMemberActivity addTeamMemberActivity, View rootView, View bottomView) {
        this.rootView = rootView;
        this.bottomView = bottomView;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = rootView.getContext().getResources().getDisplayMetrics().heightPixels;
        // Example: a screen height of 2000 and a visible bottom of 1200 give a padding of 800;
        // when the two are equal, the difference is 0.
        int heightDifference = screenHeight - rect.bottom;

        if (heightDifference != 0) {
            // Padding is set only when it changes, because setPadding asks for a new layout, which
            // calls this listener again; it also resets the left, top and right padding to 0.
            if (bottomView.getPaddingBottom() != heightDifference) {
                bottomView.setPadding(0, 0, 0, heightDifference);
            }
        } else {
            if (bottomView.getPaddingBottom() != 0) {
                bottomView.setPadding(0, 0, 0, 0);
            }
        }
    }
}
