/*
 * Opens the contact detail screen for the contact bound to one list row, passing its contacts id
 * under LinkmanDetailActivity.CONTACTSID and launching the intent from the adapter's fragment.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.FindByCustomerBean;
import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity;
import com.calvilor.foxsaasapp.ui.fragment.LinkmanFragment;

public class LinkmanDetailClickListener implements View.OnClickListener {
  public final LinkmanFragment.ContactsAdapter owner;
  /**
   * Row data captured when the listener was created, so each row's listener opens its own contact.
   */
  public final FindByCustomerBean bean;

  public LinkmanDetailClickListener(LinkmanFragment.ContactsAdapter owner, FindByCustomerBean bean) {
    this.owner = owner;
    this.bean = bean;
  }

  @Override public void onClick(View v) {
    // The context comes from the static presenter on LinkmanFragment, so that presenter must be
    // set before any row is clicked.
    Intent intent2LinkmanDetail =
        new Intent(LinkmanFragment.mPresenter.getActivity(), LinkmanDetailActivity.class);
    intent2LinkmanDetail.putExtra(LinkmanDetailActivity.CONTACTSID, bean.getContactsId());
    owner.fragment.startActivity(intent2LinkmanDetail);
  }
}
