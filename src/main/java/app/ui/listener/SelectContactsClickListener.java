package app.ui.listener;

import android.view.View;

import b.a.b_2;

import com.calvilor.foxsaasapp.ui.activity.SelectContactsActivity;
import com.calvilor.foxsaasapp.ui.activity.SelectContactsActivity_ViewBinding;

/**
 * Forwards the click to the activity's onViewClicked. The binding argument is not kept.
 */
public class SelectContactsClickListener extends b_2 {

  public final SelectContactsActivity activity;

  public SelectContactsClickListener(SelectContactsActivity_ViewBinding finder,
      SelectContactsActivity selectContactsActivity) {
    this.activity = selectContactsActivity;
  }

  @Override public void a(View v) {
    activity.onViewClicked(v);
  }
}
