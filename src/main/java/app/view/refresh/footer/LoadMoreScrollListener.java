package app.view.refresh.footer;

import android.support.v7.widget.RecyclerView;

import com.calvilor.foxsaasapp.ui.view.refresh.XRecyclerView;

/**
 * Records the footer's height once it has been laid out: mLoadViewHeight sets the pull distance
 * that starts a load, and mTempHeight is the height restored when loading is enabled again.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final XRecyclerView recyclerView;

    public LoadMoreScrollListener(XRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (recyclerView.mLoadView != null && recyclerView.mLoadViewHeight == 0) {
            int height = recyclerView.mLoadView.getMeasuredHeight();
            if (height > 0) {
                recyclerView.mLoadViewHeight = height;
                recyclerView.mTempHeight = height;
            }
        }
    }
}
