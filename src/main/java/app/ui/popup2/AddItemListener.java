/*
 * Moves a tapped entry from the popup's spare list into its selected list and refreshes both
 * grids. When the selected list already holds ten or more items, it shows a limit toast instead.
 * Both lists and both adapters are read through QuickCreatePopup's static accessors, so they must
 * be set before any click arrives.
 */
package app.ui.popup2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;

import app.listener.ItemClickCallback;
import app.util.Limits;

public class AddItemListener implements ItemClickCallback {
    public final QuickCreatePopup popup;

    public AddItemListener(QuickCreatePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(View view, int position) {
        // At size 10 the click is refused; at size 9 it is accepted, and the list grows to 10.
        if (QuickCreatePopup.getSelectedEntries(popup).size() > 9) {
            Context mContext = MyApplication.mContext;
            Toast toast = Toast.makeText(mContext,
                    mContext.getString(R.string.function_entry_limit), Toast.LENGTH_SHORT);
            // The toast sits a quarter of maxHeight above the bottom, for example 270 px when
            // maxHeight is 1080.
            toast.setGravity(Gravity.BOTTOM, 0, Limits.maxHeight / 4);
            toast.show();
            return;
        }
        // Inserting at size() - 1 keeps the current last element last. For a list of three, the
        // new entry lands at index 2. The list must not be empty here.
        QuickCreatePopup.getSelectedEntries(popup).add(QuickCreatePopup.getSelectedEntries(popup).size() - 1, QuickCreatePopup.getMoreEntries(popup).
                get(position));
        QuickCreatePopup.getMoreEntries(popup).remove(position);
        QuickCreatePopup.getEntryAdapter(popup).notifyDataSetChanged();
        QuickCreatePopup.getMoreAdapter(popup).notifyDataSetChanged();
    }
}
