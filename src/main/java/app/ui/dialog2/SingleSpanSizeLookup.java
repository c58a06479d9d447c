/*
 * Gives every grid item one span and ignores the popup passed in, so each row fills column by
 * column.
 */
package app.ui.dialog2;

import android.support.v7.widget.GridLayoutManager;

public class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public SingleSpanSizeLookup(ContactFilterPopup host) {
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
