/*
 * Span lookup that gives every grid position exactly one span, whatever its index.
 */
package app.ui.popup2;

import android.support.v7.widget.GridLayoutManager;

public class FirstSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

  public FirstSpanSizeLookup(QuickCreatePopup popup) {
  }

  @Override
  public int getSpanSize(int position) {
    return 1;
  }
}
