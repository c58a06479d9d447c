package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity;
import com.calvilor.foxsaasapp.ui.view.MyScrollView;

/**
 * Once the in-page tabs scroll up to the toolbar, shows the toolbar's copy of the tabs and stops
 * the scroll view intercepting touches; below that point the copy is hidden again.
 */
public class ScrollChangedListener implements MyScrollView.OnScrollChangedListener {
    public final LinkmanDetailActivity activity;

    public ScrollChangedListener(LinkmanDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The tab position is a screen coordinate, like mToolbarTabLayoutPositionY.
     */
    @Override
    public void onScrollChanged2(MyScrollView scrollView, int x, int y, int oldX, int oldY) {
        int[] location = new int[2];
        activity.mTabLayout.getLocationOnScreen(location);
        if (location[1] <= activity.mToolbarTabLayoutPositionY) {
            activity.mToolbarTabLayout.setVisibility(View.VISIBLE);
            activity.mScrollView.setIntercept(false);
        } else {
            activity.mToolbarTabLayout.setVisibility(View.GONE);
            activity.mScrollView.setIntercept(true);
        }
    }
}
