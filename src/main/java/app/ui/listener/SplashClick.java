/*
 * Forwards a debounced tap on the splash screen to the activity's onClick with the tapped view.
 * The skip listener calls the same method, so the view decides the action.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.SplashActivity;
import com.calvilor.foxsaasapp.ui.activity.SplashActivity_ViewBinding;

public class SplashClick extends DebouncingOnClickListener {
  public final SplashActivity activity;

  public SplashClick(SplashActivity_ViewBinding binding, SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
