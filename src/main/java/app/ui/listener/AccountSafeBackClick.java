/*
 * Routes a debounced tap to the account-safety activity's onViewClicked and hands over the tapped
 * view, so that one handler can tell this control apart from the others.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AccountSafeActivity;
import com.calvilor.foxsaasapp.ui.activity.AccountSafeActivity_ViewBinding;

public class AccountSafeBackClick extends DebouncingOnClickListener {
  public final AccountSafeActivity activity;

  public AccountSafeBackClick(AccountSafeActivity_ViewBinding binding, AccountSafeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
