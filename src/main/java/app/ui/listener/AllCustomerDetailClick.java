/*
 * Forwards a debounced tap on a customer-detail control to the activity's onClick with the tapped
 * view. The base class drops a second tap that arrives before the first has been handled.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity_ViewBinding;

public class AllCustomerDetailClick extends DebouncingOnClickListener {
  public final AllCustomerDetailActivity activity;

  public AllCustomerDetailClick(AllCustomerDetailActivity_ViewBinding binding, AllCustomerDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
