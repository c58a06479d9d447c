/*
 * Forwards RecyclerView taps and long presses to the CommendContactAdapter held by a
 * CommendContactHolder, passing on only the adapter position and not the view.
 */
package app.listener;

import android.view.View;

import com.calvilor.foxsaasapp.listener.RecyclerItemClickListener;

public class CommendContactClickListener implements RecyclerItemClickListener.OnItemClickListener {

    /**
     * The holder's adapter is read on every event, so replacing holder.adapter redirects later
     * clicks.
     */
    public final CommendContactHolder holder;

    public CommendContactClickListener(CommendContactHolder holder) {

        this.holder = holder;
    }

    @Override
    public void onItemLongClick(View view, int position) {

        holder.adapter.onItemLongClick(position);
    }

    @Override
    public void onItemClick(View view, int position) {

        holder.adapter.onItemClick(position);
    }
}
