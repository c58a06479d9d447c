/*
 * Keeps the potential customers filter bar in step with its popup. When the filter popup is
 * dismissed, the TextView with id viewId inside mRl_filter_navigate is deselected; a reset does
 * nothing.
 */
package app.ui.listener2;

import android.widget.TextView;

import com.calvilor.foxsaasapp.ui.fragment.PotentialCustomersFragment;

import app.ui.dialog2.PotentialCustomerFilterPopup;

public class PopupDismissListener implements PotentialCustomerFilterPopup.DismissCallback {
  public final PotentialCustomersFragment fragment;
  public final int viewId;

  public PopupDismissListener(PotentialCustomersFragment fragment, int viewId) {
    this.fragment = fragment;
    this.viewId = viewId;
  }

  @Override
  public void onReset() {
  }

  @Override
  public void onDismiss() {
    // viewId must name a TextView inside that layout, or findViewById returns null and the next
    // line throws.
    TextView textView = (TextView)this.fragment.mRl_filter_navigate.findViewById(this.viewId);
    textView.setSelected(false);
  }
}
