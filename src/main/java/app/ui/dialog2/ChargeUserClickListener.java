/*
 * Handles a tap on a charge-user cell. It flips the bean's select flag, the tab's look and the
 * host's selected ID list together so all three stay in step.
 */
package app.ui.dialog2;

import android.view.View;

import com.calvilor.foxsaasapp.model.ContactFilterBean;
import com.calvilor.foxsaasapp.ui.view.SelectTextTab;

import app.listener.ItemClickCallback;

import java.util.List;

public class ChargeUserClickListener implements ItemClickCallback {
    public final ContactFilterPopup host;
    public final List chargeUsers;

    public ChargeUserClickListener(ContactFilterPopup host, List chargeUsers) {
        this.host = host;
        this.chargeUsers = chargeUsers;
    }

    @Override
    public void onItemClick(View view, int position) {
        // This is the same list the adapter binds, so a flag changed here is what the adapter
        // draws on the next rebind.
        ContactFilterBean.ChargeUsersBean bean = (ContactFilterBean.ChargeUsersBean) chargeUsers.get(position);
        SelectTextTab tab = (SelectTextTab) view;
        if (bean.isSelect()) {
            bean.setSelect(false);
            tab.setSelect(false);
            // An ID is added only on select and removed only on deselect, so each selected bean
            // puts one entry in the list.
            ContactFilterPopup.getChargeUserIds(host).remove(bean.getChargeUserId());
        } else {
            tab.setSelect(true);
            bean.setSelect(true);
            ContactFilterPopup.getChargeUserIds(host).add(bean.getChargeUserId());
        }
    }
}
