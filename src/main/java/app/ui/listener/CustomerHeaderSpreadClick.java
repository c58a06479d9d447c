/*
 * Toggles whether the business-scope text in the customer-detail header is expanded. The flag is
 * stored on the activity rather than on the holder, and the icon and line count are updated
 * together.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity$HeaderHolder_ViewBinding;

public class CustomerHeaderSpreadClick extends DebouncingOnClickListener {
  public final CustomerDetailActivity.HeaderHolder holder;

  public CustomerHeaderSpreadClick(CustomerDetailActivity$HeaderHolder_ViewBinding binding, CustomerDetailActivity.HeaderHolder holder) {
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // The flag is flipped first so that the branch below renders the new state. Expanded pairs the
    // retract icon with -1 lines; collapsed pairs the spread icon with 4 lines.
    this.holder.activity.isSpread = !this.holder.activity.isSpread;
    if (this.holder.activity.isSpread) {
      this.holder.mIvSpread.setImageResource(R.drawable.ic_contacts_retract);
      this.holder.setBusinessScopeLines(-1);
    } else {
      this.holder.mIvSpread.setImageResource(R.drawable.ic_contacts_spread);
      this.holder.setBusinessScopeLines(4);
    }
  }
}
