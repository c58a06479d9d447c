/*
 * Holds the SecondMenuAdapter that SecondMenuClickListener updates on selection.
 */
package app.listener;

import com.calvilor.foxsaasapp.adapter.SecondMenuAdapter;

public class SecondMenuHolder {
    public SecondMenuAdapter adapter;

    public SecondMenuHolder(SecondMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
