/*
 * Opens the contact detail screen for one list row, passing the contact id and recording which row
 * was opened.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.FindMyContactsBean;
import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity;
import com.calvilor.foxsaasapp.ui.fragment.ContactsFragment;

public class ContactsItemClickListener implements View.OnClickListener {
  public final ContactsFragment.ContactsAdapter holder;
  public final int position;
  public final FindMyContactsBean.PageInfoBean.ListBean item;

  public ContactsItemClickListener(ContactsFragment.ContactsAdapter holder,
      int position, FindMyContactsBean.PageInfoBean.ListBean item) {
    this.holder = holder;
    this.position = position;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    // The row position is stored on the fragment before launch, because the intent carries only
    // the contact id and the request code is 0.
    holder.fragment.mPosition = position;
    // The presenter's activity is the context for the intent.
    final Intent intent = new Intent(holder.fragment.mPresenter.activity, LinkmanDetailActivity.class);
    intent.putExtra(LinkmanDetailActivity.CONTACTSID, item.getContactsId());
    holder.fragment.startActivityForResult(intent, 0);
  }
}
