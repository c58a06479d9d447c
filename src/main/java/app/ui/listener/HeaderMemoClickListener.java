/*
 * Routes a debounced click on the contacts detail header to the holder's memo update method,
 * passing along the tapped view.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.ContactsDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.ContactsDetailActivity$HeaderHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class HeaderMemoClickListener extends DebouncingOnClickListener {
    public final ContactsDetailActivity.HeaderHolder holder;

    public HeaderMemoClickListener(ContactsDetailActivity$HeaderHolder_ViewBinding binder, ContactsDetailActivity.HeaderHolder target) {
        holder = target;
    }

    /**
     * Called by the debouncing base class, so repeat taps that arrive too quickly do not reach
     * updateMemoInfo.
     */
    @Override public void doClick(View view) {
        holder.updateMemoInfo(view);
    }
}
