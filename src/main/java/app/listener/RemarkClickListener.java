/*
 * Routes taps and long presses on the remark list to RemarkAdapter, passing the view and a
 * position shifted down by one.
 */
package app.listener;

import android.view.View;

import com.calvilor.foxsaasapp.listener.RecyclerItemClickListener;

public class RemarkClickListener implements RecyclerItemClickListener.OnItemClickListener {

    public final RemarkHolder holder;

    public RemarkClickListener(RemarkHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // The list position is one ahead of the adapter's index: position 3 reaches the adapter as
        // 2.
        holder.adapter.onItemLongClick(view,position - 1);
    }

    @Override
    public void onItemClick(View view, int position) {
        holder.adapter.onItemClick(view,position - 1);
    }
}
