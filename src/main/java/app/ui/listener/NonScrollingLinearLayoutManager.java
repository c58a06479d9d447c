/*
 * Vertical, non-reversed LinearLayoutManager whose canScrollVertically always returns false, so
 * drags do not scroll the RecyclerView vertically.
 */
package app.ui.listener;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;

public class NonScrollingLinearLayoutManager extends LinearLayoutManager {
    public NonScrollingLinearLayoutManager(AddMemberActivity activity, Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
