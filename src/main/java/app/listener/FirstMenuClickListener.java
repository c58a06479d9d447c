/*
 * Turns taps and long presses on the first-level menu into a selection change on FirstMenuAdapter.
 */
package app.listener;

import android.view.View;

import com.calvilor.foxsaasapp.listener.RecyclerItemClickListener;

public class FirstMenuClickListener implements RecyclerItemClickListener.OnItemClickListener {

    public final FirstMenuHolder holder;

    public FirstMenuClickListener(FirstMenuHolder holder) {
        this.holder = holder;
    }

    /**
     * Long press behaves exactly like a tap: both call updateSelectedPosition with the same
     * position.
     */
    @Override
    public void onItemLongClick(View view, int position) {
        holder.adapter.updateSelectedPosition(position);
    }

    @Override
    public void onItemClick(View view, int position) {
        holder.adapter.updateSelectedPosition(position);
    }
}
