/*
 * Reacts to a deletion from the remark options popup. It removes the deleted remark from the
 * header's remarks adapter, which it reaches through the owning long-click listener, then redraws
 * the list. Customer-remark deletions are ignored.
 */
package app.ui.listener;

import com.calvilor.foxsaasapp.model.CustomerRemarkBean;
import com.calvilor.foxsaasapp.model.RemarkBean;

import app.ui.adapter.BaseListAdapter;
import app.ui.popup2.RemarkOptionsPopup;

public class RemarkRemovalListener implements RemarkOptionsPopup.OnDeleteListener
{
    public final ContactsRemarkLongClickListener owner;

    public RemarkRemovalListener(ContactsRemarkLongClickListener longClickListener)
    {
        super();
        owner = longClickListener;
    }

    @Override
    public void onDelete(RemarkBean remarkBean)
    {
        BaseListAdapter adapter = owner.holder.remarksAdapter;
        // Removal relies on the list's equality test, so the bean passed in must match an element
        // there for anything to disappear.
        adapter.items.remove(remarkBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDelete(CustomerRemarkBean customerRemarkBean)
    {
        // EMPTY
    }
}
