/*
 * Wraps a CommendContactAdapter in a public, reassignable field that click listeners can reach.
 */
package app.listener;

import com.calvilor.foxsaasapp.adapter.CommendContactAdapter;

public class CommendContactHolder {
    public CommendContactAdapter adapter;

    public CommendContactHolder(CommendContactAdapter adapter) {
        this.adapter = adapter;
    }
}
