/*
 * Moves a tapped selected entry to the end of the popup's spare list and refreshes both grids. The
 * label is read and appended before it is removed, while its position is still valid.
 */
package app.ui.popup2;

import android.view.View;

import app.listener.ItemClickCallback;

public class RemoveItemListener implements ItemClickCallback {
    public final QuickCreatePopup popup;

    public RemoveItemListener(QuickCreatePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(View view, int position) {
        QuickCreatePopup.getMoreEntries(popup).add(QuickCreatePopup.getSelectedEntries(popup).get(position));
        QuickCreatePopup.getSelectedEntries(popup).remove(position);
        QuickCreatePopup.getEntryAdapter(popup).notifyDataSetChanged();
        QuickCreatePopup.getMoreAdapter(popup).notifyDataSetChanged();
    }
}
