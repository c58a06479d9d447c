/*
 * Gives every grid position a span of one cell; the popup argument is ignored.
 */
package app.ui.popup2;

import android.support.v7.widget.GridLayoutManager;

public class SingleSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public SingleSpanLookup(ParticipantPopup popup) {
    }

    @Override
    public int getSpanSize(int i) {
        return 1;
    }
}
