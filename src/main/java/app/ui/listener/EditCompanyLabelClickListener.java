/*
 * Debounced click listener that passes each accepted click to
 * EditCompanyLabelActivity.onViewClicked. The ViewBinding argument is not used, and quick repeat
 * taps never reach doClick.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.EditCompanyLabelActivity;
import com.calvilor.foxsaasapp.ui.activity.EditCompanyLabelActivity_ViewBinding;

public class EditCompanyLabelClickListener extends DebouncingOnClickListener {

  public final EditCompanyLabelActivity activity;

  public EditCompanyLabelClickListener(EditCompanyLabelActivity_ViewBinding finder,
      EditCompanyLabelActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View v) {
    activity.onViewClicked(v);
  }
}
