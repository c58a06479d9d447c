/*
 * Passes a tap on a function entry to the adapter's item click listener with the position fixed
 * when the listener was made.
 */
package app.crm.listener;

import android.view.View;

import com.calvilor.foxsaasapp.adapter.FunctionEntryAdapter;

public class FunctionEntryClickListener implements View.OnClickListener {
    public final FunctionEntryAdapter adapter;
    public final int position;

    public FunctionEntryClickListener(FunctionEntryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Checked on each tap, so a tap before a listener is set does nothing.
        if (adapter.mOnItemClickListener != null) {
            adapter.mOnItemClickListener.onItemClick(v, position);
        }
    }
}
