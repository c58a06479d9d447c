/*
 * Turns a click on one filter row into a call to the adapter's item callback, passing the row
 * position captured when the listener was built.
 */
package app.ui.dialog2;

import android.view.View;

import app.listener.ItemClickCallback;

public class FilterItemClickListener implements View.OnClickListener {
    
    public final CustomerFilterPopup.FilterItemAdapter holder;
    public final int position;
    
    public FilterItemClickListener(CustomerFilterPopup.FilterItemAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        // The callback is read when the click happens, so one set on the adapter later still
        // applies; if none is set, the click is ignored.
        ItemClickCallback listener = holder.itemClickListener;
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }
    
}
