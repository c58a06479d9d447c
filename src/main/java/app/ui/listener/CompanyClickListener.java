/*
 * Sends each debounced click to CompanyActivity.onClick. The ViewBinding argument is not kept, and
 * DebouncingOnClickListener filters out rapid repeat taps.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.CompanyActivity;
import com.calvilor.foxsaasapp.ui.activity.CompanyActivity_ViewBinding;

public class CompanyClickListener extends DebouncingOnClickListener {

  public final CompanyActivity activity;

  public CompanyClickListener(CompanyActivity_ViewBinding finder,
      CompanyActivity companyActivity) {
    this.activity = companyActivity;
  }

  @Override public void doClick(View v) {
    activity.onClick(v);
  }
}
