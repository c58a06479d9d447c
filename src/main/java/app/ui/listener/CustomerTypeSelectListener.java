/*
 * Puts the customer type picked in an options picker into AddMyCustomerActivity's type field,
 * shown as the label returned by getValue.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.calvilor.foxsaasapp.model.MyCustomerFilterBean;
import com.calvilor.foxsaasapp.ui.activity.AddMyCustomerActivity;

import java.util.List;

public class CustomerTypeSelectListener implements OnOptionsSelectListener {
    public final AddMyCustomerActivity activity;
    public final List items;

    public CustomerTypeSelectListener(AddMyCustomerActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // items is a raw List, so every element must be a CustomerTypesBean; options1 is the
        // picked row and must be a valid index into it.
        MyCustomerFilterBean.CustomerTypesBean customerTypesBean = (MyCustomerFilterBean.CustomerTypesBean) items.get(options1);
        activity.mTvCustomerType.setText(customerTypesBean.getValue());
    }
}
