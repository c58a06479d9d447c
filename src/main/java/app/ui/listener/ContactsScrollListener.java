/*
 * On every list scroll, recolors the detail activity's title container through
 * ColorTransitionHelper. The color comes from the activity's scroll offset measured against its
 * distance field.
 */
package app.ui.listener;

import android.widget.AbsListView;

import com.calvilor.foxsaasapp.ui.activity.ContactsDetailActivity;

import app.util.ColorTransitionHelper;

public class ContactsScrollListener implements AbsListView.OnScrollListener {
    public final ContactsDetailActivity activity;

    public ContactsScrollListener(ContactsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll state changes need no handling, because the color depends only on the current offset.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //设置滑动时透明度的变化
        ColorTransitionHelper.getInstance().updateBackgroundColor(activity.getScrollY(), activity.distance, activity.mFLChildTitle, 15494927, -1282289);
    }
}
