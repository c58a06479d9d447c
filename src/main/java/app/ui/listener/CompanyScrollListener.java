/*
 * On each scroll, reads the screen position of the tab layout inside the content and compares it
 * with a stored toolbar position. When the tabs reach or pass that line, the toolbar copy of the
 * tabs is shown and the scroll view stops intercepting; below it, the copy is hidden and
 * interception is turned back on.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.CompanyActivity;
import com.calvilor.foxsaasapp.ui.view.MyScrollView;

public class CompanyScrollListener implements MyScrollView.OnScrollChangedListener {
    private final CompanyActivity activity;

    public CompanyScrollListener(CompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged2(MyScrollView who, final int l, final int t, int oldl, int oldt) {
        int[] location = new int[2];
        // getLocationOnScreen fills index 0 with x and index 1 with y, both in screen pixels.
        activity.mTabLayout.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Example: with a threshold of 200, a tab y of 180 shows the toolbar tabs and sets
        // intercept to false, while a y of 250 hides them and sets it to true.
        if (y <= activity.mToolbarTabLayoutPositionY) {
            activity.mToolbarTabLayout.setVisibility(View.VISIBLE);
            activity.mScrollView.setIntercept(false);
        } else {
            activity.mToolbarTabLayout.setVisibility(View.GONE);
            activity.mScrollView.setIntercept(true);
        }
    }
}
