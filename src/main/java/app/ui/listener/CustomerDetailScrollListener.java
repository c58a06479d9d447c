/*
 * Recolors the customer-detail title container as the list scrolls. On each scroll event it passes
 * the activity's scroll offset, its distance value and two fixed color values to a shared color
 * helper.
 */
package app.ui.listener;

import android.widget.AbsListView;

import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;

import app.util.ColorTransitionHelper;

public class CustomerDetailScrollListener implements AbsListView.OnScrollListener {
    public final CustomerDetailActivity activity;

    public CustomerDetailScrollListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The callback's own position arguments are ignored; the offset comes from the activity's
        // getScrollY.
        ColorTransitionHelper.getInstance().updateBackgroundColor(activity.getScrollY(), activity.distance, activity.mFLChildTitle
                , 15494927, -1282289);
    }
}
