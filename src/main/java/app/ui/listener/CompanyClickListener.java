package app.ui.listener;

import android.view.View;

import b.a.b_2;

import com.calvilor.foxsaasapp.ui.activity.CompanyActivity;
import com.calvilor.foxsaasapp.ui.activity.CompanyActivity_ViewBinding;

/**
 * Forwards the click to the activity's onClick. The binding argument is not kept.
 */
public class CompanyClickListener extends b_2 {

  public final CompanyActivity activity;

  public CompanyClickListener(CompanyActivity_ViewBinding finder,
      CompanyActivity companyActivity) {
    this.activity = companyActivity;
  }

  @Override public void a(View v) {
    activity.onClick(v);
  }
}
