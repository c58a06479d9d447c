package app.ui.listener;

import android.view.View;

import b.a.b_2;

import com.calvilor.foxsaasapp.ui.activity.EditCompanyLabelActivity;
import com.calvilor.foxsaasapp.ui.activity.EditCompanyLabelActivity_ViewBinding;

/**
 * Forwards the click to the activity's onViewClicked. The binding argument is not kept.
 */
public class EditCompanyLabelOnClickListener extends b_2 {

  public final EditCompanyLabelActivity activity;

  public EditCompanyLabelOnClickListener(EditCompanyLabelActivity_ViewBinding finder,
      EditCompanyLabelActivity activity) {
    this.activity = activity;
  }

  @Override public void a(View v) {
    activity.onViewClicked(v);
  }
}
