/*
 * Debounced back-button listener that calls AddMyCustomerActivity.onClick for each accepted click.
 * The ViewBinding argument is not used, and quick repeat taps are filtered out.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AddMyCustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.AddMyCustomerActivity_ViewBinding;

public class TitleBarBackClickListener extends DebouncingOnClickListener {

  public final AddMyCustomerActivity activity;

  public TitleBarBackClickListener(AddMyCustomerActivity_ViewBinding finder,
      AddMyCustomerActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View v) {
    activity.onClick(v);
  }
}
