package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.FindRecentCustomerByNameBean;
import com.calvilor.foxsaasapp.ui.activity.SelectCompanyActivity;

/**
 * Returns a tapped company row to the calling screen. The row's FindRecentCustomerByNameBean goes
 * under LINKMAN_COMPANY with result code 1, and the selection screen closes.
 */
public class SelectCompanyResultListener implements View.OnClickListener {
    public final SelectCompanyActivity.CompanyAdapter parent;
    public final FindRecentCustomerByNameBean bean;

    public SelectCompanyResultListener(SelectCompanyActivity.CompanyAdapter parent, FindRecentCustomerByNameBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("LINKMAN_COMPANY", bean);
        // The result code is 1, not RESULT_OK (-1), so the caller must check for 1 to pick up the
        // company.
        parent.activity.setResult(1, intent);
        parent.activity.finish();
    }
}
