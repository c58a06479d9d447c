/*
 * Sends the skip control's debounced tap into the splash activity's onClick with the view; this is
 * the same entry point that SplashClick uses.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.SplashActivity;
import com.calvilor.foxsaasapp.ui.activity.SplashActivity_ViewBinding;

public class SplashSkipClick extends DebouncingOnClickListener {
  public final SplashActivity activity;

  public SplashSkipClick(SplashActivity_ViewBinding binding, SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
