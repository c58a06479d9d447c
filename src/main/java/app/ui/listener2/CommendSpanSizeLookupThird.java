/*
 * Commend grid span lookup that returns 1 whatever the position, so each item sits in a single
 * cell of the grid.
 */
package app.ui.listener2;

import android.support.v7.widget.GridLayoutManager;

import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;

public class CommendSpanSizeLookupThird extends GridLayoutManager.SpanSizeLookup {
  public CommendSpanSizeLookupThird(CommendFragment fragment) {
  }

  @Override
  public int getSpanSize(int position) {
    return 1;
  }
}
