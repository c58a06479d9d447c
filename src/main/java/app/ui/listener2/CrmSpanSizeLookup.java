/*
 * Span lookup for the CRM function grid that gives every position a span of 1, so each item takes
 * one cell.
 */
package app.ui.listener2;

import android.support.v7.widget.GridLayoutManager;

import com.calvilor.foxsaasapp.ui.fragment.CrmFunctionsFragment;

public class CrmSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  public CrmSpanSizeLookup(CrmFunctionsFragment fragment) {
  }

  @Override
  public int getSpanSize(int position) {
    return 1;
  }
}
