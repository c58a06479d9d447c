package app.view.refresh.footer;

import android.content.Context;
import android.view.View;

import com.calvilor.foxsaasapp.ui.view.refresh.XRecyclerView;

/**
 * Supplies the footer of an XRecyclerView and shows the pull-up states on it.
 */
public abstract class LoadViewCreator {

    public abstract View createView(Context context, XRecyclerView recyclerView);

    /**
     * Called while the footer is pulled: distance is how far, loadViewHeight the footer's own
     * height and status one of XRecyclerView's LOAD_STATUS_* values.
     */
    public abstract void onStatusChanged(int distance, int loadViewHeight, int status);

    public abstract void showLoading();

    public abstract void reset();
}
