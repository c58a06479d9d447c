/*
 * Debounced click listener that forwards each accepted click to
 * SelectContactsActivity.onViewClicked. The ViewBinding argument is not stored, and rapid repeat
 * taps are dropped.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.SelectContactsActivity;
import com.calvilor.foxsaasapp.ui.activity.SelectContactsActivity_ViewBinding;

public class SelectContactsClickListener extends DebouncingOnClickListener {

  public final SelectContactsActivity activity;

  public SelectContactsClickListener(SelectContactsActivity_ViewBinding finder,
      SelectContactsActivity selectContactsActivity) {
    this.activity = selectContactsActivity;
  }

  @Override public void doClick(View v) {
    activity.onViewClicked(v);
  }
}
