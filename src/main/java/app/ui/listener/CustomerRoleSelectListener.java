/*
 * Shows the role picked in a picker on the add-customer form's role text view.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.calvilor.foxsaasapp.ui.activity.AddMyCustomerActivity;

import java.util.ArrayList;

public class CustomerRoleSelectListener implements OnOptionsSelectListener {
    public final AddMyCustomerActivity activity;
    public final ArrayList roleList;

    public CustomerRoleSelectListener(AddMyCustomerActivity addCustomerActivity, ArrayList arrayList) {
        this.activity = addCustomerActivity;
        this.roleList = arrayList;
    }

    @Override
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        // Only the first column index is used, and each roleList entry is cast to CharSequence
        // before it is displayed.
        this.activity.mTvCustomerRole.setText((CharSequence) this.roleList.get(i));
    }
}
