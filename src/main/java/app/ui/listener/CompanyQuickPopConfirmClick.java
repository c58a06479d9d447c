/*
 * Handles the confirm tap in the company screen's quick popup: it asks the presenter to delete the
 * shown customer, closes the popup and sets result code 1.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.CompanyActivity;

import java.util.HashMap;

public class CompanyQuickPopConfirmClick implements View.OnClickListener {
    private final CompanyActivity activity;

    public CompanyQuickPopConfirmClick(final CompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> map = new HashMap<>();
        // The customer id is sent under the key "ids" and is read from the loaded detail bean, so
        // that detail must exist before confirm is tapped.
        map.put("ids", activity.mCustomerDetailBean.getDetail().getCustomerId());
        activity.mPresenter.deleteCustomer(map);
        activity.mQuickPop.dismiss();
        // setResult does not finish the activity; the caller only receives code 1 once this screen
        // finishes.
        activity.setResult(1);
    }
}
