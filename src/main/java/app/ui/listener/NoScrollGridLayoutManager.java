/*
 * Grid layout manager for the recharge screen that reports it cannot scroll vertically, so the
 * RecyclerView only lays items out in spanCount columns.
 */
package app.ui.listener;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.calvilor.foxsaasapp.ui.activity.RechargeActivity;

public class NoScrollGridLayoutManager extends GridLayoutManager {

    public NoScrollGridLayoutManager(RechargeActivity activity, Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
