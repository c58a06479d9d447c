/*
 * Handles taps on the given list by rewriting every bean's select flag, then has the popup's
 * principal adapter redraw the whole list.
 */
package app.ui.dialog2;

import android.view.View;

import com.calvilor.foxsaasapp.model.MyCustomerFilterBean;

import app.listener.ItemClickCallback;

import java.util.List;

/**
 * 负责人：单选。Tapping the selected one clears it; tapping another moves the selection there.
 */
public class PersonChargeClickListener implements ItemClickCallback {
    public final CustomerFilterPopup owner;
    public final List<MyCustomerFilterBean.PersonChargeBean> personCharges;

    public PersonChargeClickListener(CustomerFilterPopup owner, List<MyCustomerFilterBean.PersonChargeBean> personCharges) {
        this.owner = owner;
        this.personCharges = personCharges;
    }

    @Override
    public void onItemClick(View view, int index) {
        for (int i = 0; i < personCharges.size(); i++) {
            MyCustomerFilterBean.PersonChargeBean personCharge = personCharges.get(i);
            // Each bean is rewritten, so at most one stays selected; e.g. with index 1 already
            // selected, tapping index 1 leaves every flag false.
            personCharge.setSelect(i == index && !personCharge.isSelect());
        }
        CustomerFilterPopup.getPrincipalAdapter(owner).notifyDataSetChanged();
    }
}
