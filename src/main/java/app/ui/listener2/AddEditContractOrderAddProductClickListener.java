/*
 * Forwards a debounced tap to AddEditContractOrderFragment.onClick, where the fragment's handler
 * chooses the action for the view that was pressed.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment_ViewBinding;

public class AddEditContractOrderAddProductClickListener extends DebouncingOnClickListener {
  public final AddEditContractOrderFragment fragment;

  public AddEditContractOrderAddProductClickListener(AddEditContractOrderFragment_ViewBinding addEditFragment_vb,
      AddEditContractOrderFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Only taps the DebouncingOnClickListener base accepts reach this method; repeats inside its
   * debounce window never call the fragment.
   */
  @Override
  public void doClick(View p0) {
    fragment.onClick(p0);
  }
}
