/*
 * Calls the customer header holder's updateMemoInfo with the tapped view once the base class's
 * debounce check passes. The memo and memo-edit listeners do exactly the same, so any change to
 * that method affects all three.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity$HeaderHolder_ViewBinding;

public class CustomerMemoUpdateClick extends DebouncingOnClickListener {
  public final CustomerDetailActivity.HeaderHolder holder;

  public CustomerMemoUpdateClick(CustomerDetailActivity$HeaderHolder_ViewBinding binding, CustomerDetailActivity.HeaderHolder holder) {
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.updateMemoInfo(view);
  }
}
