/*
 * Applies a staff-size choice from the picker to the add-customer form. It shows the chosen label
 * and shows the free-text field only when the label is "其他"; any other label clears and hides that
 * field.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.calvilor.foxsaasapp.model.MyCustomerFilterBean;
import com.calvilor.foxsaasapp.ui.activity.AddMyCustomerActivity;

import java.util.List;

/**
 * 更新员工规模
 */
@SuppressWarnings("rawtypes")
public class StaffSizePickerListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    private final AddMyCustomerActivity activity;
    /**
     * Entries are EmployeeNumTypesBean items in picker order, so the first wheel index reads
     * straight from this list.
     */
    private final List items;

    public StaffSizePickerListener(AddMyCustomerActivity addMyCustomerActivity, List requestData) {
        activity = addMyCustomerActivity;
        items = requestData;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        MyCustomerFilterBean.EmployeeNumTypesBean bean = (MyCustomerFilterBean.EmployeeNumTypesBean) items.get(options1);
        String label = bean.getPickerViewText();
        activity.mTvStaffSize.setText(label);
        if (TextUtils.equals(label, "其他")) {
            activity.mEtStaffSize.setVisibility(View.VISIBLE);
        } else {
            // Clearing before hiding keeps a custom size typed earlier from staying in the hidden
            // field. Example: typing a number, then picking a preset label, leaves the field
            // empty.
            activity.mEtStaffSize.setText("");
            activity.mEtStaffSize.setVisibility(View.GONE);
        }
    }
}
