package app.ui.listener;

import android.view.ViewGroup;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity;

import app.util.Limits;

/**
 * Runs once the toolbar is laid out: sizes the pager to the screen below the toolbar and the tab
 * bar, and records where the in-page tabs sit so the toolbar copy can take over when they scroll
 * up to it.
 */
public class ToolbarPostTask implements Runnable {
    public final LinkmanDetailActivity activity;

    public ToolbarPostTask(LinkmanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int toolbarHeight = activity.mToolbar.getHeight();
        ViewGroup.LayoutParams layoutParams = activity.mViewpager.getLayoutParams();
        layoutParams.height = Limits.maxHeight - toolbarHeight - activity.getResources().getDimensionPixelSize(R.dimen.statusbar_view_height) - activity.mTabLayout.getHeight() + 1;
        activity.mViewpager.setLayoutParams(layoutParams);
        int[] location = new int[2];
        activity.mTabLayout.getLocationOnScreen(location);
        activity.mToolbarTabLayoutPositionY = location[1];
    }
}
