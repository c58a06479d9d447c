/*
 * Places the contact list below the calendar by giving the RecyclerView a top margin equal to the
 * calendar's measured height.
 */
package app.ui.listener2;

import android.widget.RelativeLayout;

import com.calvilor.foxsaasapp.ui.fragment.ContactHasIntentFragment;

public class ContactListLayoutRunnable implements Runnable {
    public final ContactHasIntentFragment fragment;

    public ContactListLayoutRunnable(ContactHasIntentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Returns quietly once the calendar view reference has been cleared.
        if (fragment.mContactCalendarView == null) {
            return;
        }
        int layoutHeight = fragment.mContactCalendarView.getMeasuredHeight();
        // New params replace the old ones entirely; a 600px-tall calendar gives a full-size list
        // with a 600px top margin, and an unmeasured calendar gives 0.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        p.setMargins(0, layoutHeight, 0, 0);
        fragment.mContactRecyclerView.setLayoutParams(p);
    }
}
