/*
 * Handles a long press on a remark row in the contact detail header. It opens an options popup for
 * that remark, anchored at the pressed view, and wires the popup's delete callback to a removal
 * listener built from this listener.
 */
package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.calvilor.foxsaasapp.model.RemarkBean;
import com.calvilor.foxsaasapp.ui.activity.ContactsDetailActivity;

import app.ui.popup2.RemarkOptionsPopup;

public class ContactsRemarkLongClickListener implements AdapterView.OnItemLongClickListener {
    public final ContactsDetailActivity.HeaderHolder holder;

    public ContactsRemarkLongClickListener(ContactsDetailActivity.HeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, final View view, int position, long l) {
        // The row position is used directly as the index into the remarks adapter's item list.
        RemarkBean remarkBean = holder.remarksAdapter.items.get(position);
        RemarkOptionsPopup mPopup = new RemarkOptionsPopup(view, holder.outer.getAppActivity(), remarkBean);
        mPopup.setOnDeleteListener(new RemarkRemovalListener(this));
        mPopup.showPopup();
        // Returning false reports the long press as not consumed.
        return false;
    }
}
