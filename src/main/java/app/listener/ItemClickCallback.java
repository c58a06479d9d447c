/*
 * Callback for a tapped RecyclerView row, given its view and position.
 */
package app.listener;

import android.view.View;

/**
 * RecyclerView每个Item的点击回调
 */
public interface ItemClickCallback {

    void onItemClick(View view,int position);
}
