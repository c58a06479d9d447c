/*
 * Handles taps on customer-type tabs in the filter popup. Each tap flips the bean's flag, the
 * tab's look and the popup's list of selected values together, so all three stay in step.
 */
package app.ui.dialog2;

import android.view.View;

import com.calvilor.foxsaasapp.model.MyCustomerFilterBean;
import com.calvilor.foxsaasapp.ui.view.SelectTextTab;

import app.listener.ItemClickCallback;

import java.util.List;

/**
 * 客户类型：多选。Each tap toggles the type and keeps its value in the popup's selected list, which
 * confirm sends comma-joined.
 */
public class CustomerTypeClickListener implements ItemClickCallback {
    public final CustomerFilterPopup owner;
    /**
     * Same order as the tabs, so position indexes straight into this list.
     */
    public final List<MyCustomerFilterBean.CustomerTypesBean> customerTypes;

    public CustomerTypeClickListener(CustomerFilterPopup owner, List<MyCustomerFilterBean.CustomerTypesBean> customerTypes) {
        this.owner = owner;
        this.customerTypes = customerTypes;
    }

    @Override
    public void onItemClick(View view, int position) {
        MyCustomerFilterBean.CustomerTypesBean bean = customerTypes.get(position);
        // The clicked view must be a SelectTextTab, or the cast throws ClassCastException.
        SelectTextTab tab = (SelectTextTab) view;
        if (bean.isSelect()) {
            bean.setSelect(false);
            tab.setSelect(false);
            // Deselecting removes the value from the popup's shared list; selecting adds it back,
            // so two taps restore the earlier list.
            CustomerFilterPopup.getSelectedTypeNames(owner).remove(bean.getValue());
        } else {
            bean.setSelect(true);
            tab.setSelect(true);
            CustomerFilterPopup.getSelectedTypeNames(owner).add(bean.getValue());
        }
    }
}
