package app.ui.listener2;

import android.widget.TextView;

import com.calvilor.foxsaasapp.ui.fragment.CommendClientFragment;

import app.ui.dialog2.PotentialCustomerFilterPopup;

/**
 * Clears the selected state of one filter tab when the filter popup is dismissed; a reset needs no
 * action here.
 */
public class CommendFilterDismissListener implements PotentialCustomerFilterPopup.DismissCallback {
  public final CommendClientFragment fragment;
  public final int itemId;

  public CommendFilterDismissListener(CommendClientFragment fragment, int itemId) {
    this.fragment = fragment;
    this.itemId = itemId;
  }

  /**
   * itemId must be the id of a TextView inside mRl_filter_navigate, otherwise findViewById returns
   * null or the cast fails.
   */
  @Override
  public void onDismiss() {
    ((TextView) fragment.mRl_filter_navigate.findViewById(itemId)).setSelected(false);
  }

  @Override
  public void onReset() {

  }
}
