package app.listener;

import com.calvilor.foxsaasapp.adapter.RemarkAdapter;

/**
 * Carries the RemarkAdapter that RemarkClickListener forwards to.
 */
public class RemarkHolder {
    public RemarkAdapter adapter;

    public RemarkHolder(RemarkAdapter adapter) {
        this.adapter = adapter;
    }
}
