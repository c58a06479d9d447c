/*
 * Uses the same forwarding as the back-button listener: a debounced tap goes to the activity's
 * onViewClicked with the view, and the activity picks the action from that view.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AccountSafeActivity;
import com.calvilor.foxsaasapp.ui.activity.AccountSafeActivity_ViewBinding;

public class AccountSafeClick extends DebouncingOnClickListener {
  public final AccountSafeActivity activity;

  public AccountSafeClick(AccountSafeActivity_ViewBinding binding, AccountSafeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
