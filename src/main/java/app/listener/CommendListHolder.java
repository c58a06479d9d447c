/*
 * Keeps the CommendListAdapter that CommendListClickListener calls on each tap or long press.
 */
package app.listener;

import com.calvilor.foxsaasapp.adapter.CommendListAdapter;

public class CommendListHolder {
    public CommendListAdapter adapter;

    public CommendListHolder(CommendListAdapter adapter) {
        this.adapter = adapter;
    }
}
