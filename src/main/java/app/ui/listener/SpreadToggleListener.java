/*
 * Toggles whether the contacts detail remarks are spread out. It flips the activity's flag, swaps
 * the arrow icon, refreshes the remarks list and then adjusts the list's height.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.activity.ContactsDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.ContactsDetailActivity$HeaderHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SpreadToggleListener extends DebouncingOnClickListener {
    public final ContactsDetailActivity.HeaderHolder holder;

    public SpreadToggleListener(ContactsDetailActivity$HeaderHolder_ViewBinding binder, ContactsDetailActivity.HeaderHolder target) {
        holder = target;
    }

    @Override public void doClick(View view) {
        // The flag is flipped first, so the icon shows the new state: the spread state shows the
        // retract icon, and the collapsed state shows the spread icon.
        holder.activity.isSpread = !holder.activity.isSpread;
        if (holder.activity.isSpread) {
            holder.mIvSpread.setImageResource(R.drawable.ic_contacts_retract);
        }
        else {
            holder.mIvSpread.setImageResource(R.drawable.ic_contacts_spread);
        }
        // The adapter is notified before the height is adjusted, so the rows are rebound under the
        // new flag before resizing.
        holder.remarksAdapter.notifyDataSetChanged();
        holder.adjustRemarksListHeight();
    }
}
