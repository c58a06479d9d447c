/*
 * Debounced tap forwarded to the customer header holder's updateMemoInfo, the same target as the
 * other memo listeners. Passing the view is what lets that method tell which control fired.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity$HeaderHolder_ViewBinding;

public class CustomerMemoEditClick extends DebouncingOnClickListener {
  public final CustomerDetailActivity.HeaderHolder holder;

  public CustomerMemoEditClick(CustomerDetailActivity$HeaderHolder_ViewBinding binding, CustomerDetailActivity.HeaderHolder holder) {
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.updateMemoInfo(view);
  }
}
