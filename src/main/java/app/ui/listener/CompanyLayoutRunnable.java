/*
 * Sizes the company page's view pager from measured view heights and records the tab bar's
 * on-screen Y position in the activity. It reads heights, so it must run after layout has
 * happened.
 */
package app.ui.listener;

import android.view.ViewGroup;

import app.util.Limits;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.activity.CompanyActivity;

public class CompanyLayoutRunnable implements Runnable {
    public final CompanyActivity activity;

    public CompanyLayoutRunnable(CompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int toolbarHeight = activity.mToolbar.getHeight();
        ViewGroup.LayoutParams layoutParams = activity.mViewpager.getLayoutParams();
        // Height is Limits.maxHeight minus the toolbar, status-bar dimension and tab bar, plus one
        // pixel; e.g. 1920 - 168 - 72 - 120 + 1 = 1561.
        layoutParams.height = Limits.maxHeight - toolbarHeight - activity.getResources().getDimensionPixelSize(R.dimen.statusbar_view_height) - activity.mTabLayout.getHeight() + 1;
        activity.mViewpager.setLayoutParams(layoutParams);
        int location[] = new int[2];
        activity.mTabLayout.getLocationOnScreen(location);
        // Index 1 of the getLocationOnScreen result holds the Y coordinate.
        activity.mToolbarTabLayoutPositionY = location[1];
    }
}
