/*
 * Sends a debounced tap to the header holder's updateMemoInfo with the tapped view. The memo edit
 * and update listeners make the same call, so the view is what separates them in that method.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity$HeaderHolder_ViewBinding;

public class CustomerMemoClick extends DebouncingOnClickListener {
  public final CustomerDetailActivity.HeaderHolder holder;

  public CustomerMemoClick(CustomerDetailActivity$HeaderHolder_ViewBinding binding, CustomerDetailActivity.HeaderHolder holder) {
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.updateMemoInfo(view);
  }
}
