/*
 * Holds a FirstMenuAdapter and builds the RecyclerItemClickListener that sends touches on its
 * RecyclerView back to that adapter.
 */
package app.listener;

import android.support.v7.widget.RecyclerView;

import com.calvilor.foxsaasapp.adapter.FirstMenuAdapter;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.listener.RecyclerItemClickListener;

public class FirstMenuHolder {
    public FirstMenuAdapter adapter;

    public FirstMenuHolder(FirstMenuAdapter adapter) {
        this.adapter = adapter;
    }


    /**
     * Uses the application-wide MyApplication.mContext rather than a caller's context, and the new
     * FirstMenuClickListener reads this holder's adapter at click time.
     */
    public RecyclerItemClickListener createClickListener(RecyclerView recyclerView) {
        return new RecyclerItemClickListener(MyApplication.mContext, recyclerView, new FirstMenuClickListener(this));
    }
}
