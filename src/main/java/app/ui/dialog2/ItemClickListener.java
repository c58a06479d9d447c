/*
 * Forwards a charge-user cell tap to the adapter's item click callback, along with the position
 * the cell had when it was bound.
 */
package app.ui.dialog2;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {


    public final ContactFilterPopup.ChargeUserAdapter chargeUserAdapter;
    public final int itemPosition;

    public ItemClickListener(ContactFilterPopup.ChargeUserAdapter chargeUserAdapter, int position) {
        this.chargeUserAdapter = chargeUserAdapter;
        this.itemPosition = position;
    }

    @Override
    public void onClick(View view) {
        // Taps do nothing until the adapter has a callback set.
        if (chargeUserAdapter.itemClickListener != null) {
            chargeUserAdapter.itemClickListener.onItemClick(view, itemPosition);
        }
    }
}
