/*
 * The participant view's click reaches the same onClick as the other sales opportunity listeners,
 * carrying the view so the fragment can branch on it; repeats arriving while ButterKnife's
 * debounce is active are ignored.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment_ViewBinding;

/**
 * Routes clicks to AddEditSalesOpportunityFragment.onClick. The binding argument is not kept.
 */
public class AddEditSalesOpportunityParticipantClickListener extends DebouncingOnClickListener {

  public final AddEditSalesOpportunityFragment fragment;

  public AddEditSalesOpportunityParticipantClickListener(AddEditSalesOpportunityFragment_ViewBinding target, AddEditSalesOpportunityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
